/*
 * Shows a speedometer over a live camera preview. On Start, a location service is started and
 * bound, and the inner receiver takes its SpeedStats broadcasts and pushes each speed into an
 * analog arc and a digital display. A Handler tick that re-posts itself counts elapsed time into
 * the arc's bottom text for as long as isStartedForTimer holds. Stop cancels the tick, stops and
 * unbinds the service, drops the receiver and zeros the counters. The camera opens once permission
 * is granted, is released in onPause, onStop and onDestroy, and is reopened in onResume; an alarm
 * sounds for three seconds when speed first passes a stored threshold.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.Camera
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.github.capur16.digitspeedviewlib.DigitSpeedView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.kaopiz.kprogresshud.KProgressHUD
import com.lijiankun24.shadowlayout.ShadowLayout
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdManager
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AdPurchaseChecker
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.CameraHelper
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.CameraPreview
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.InterstitialAdHelper

import app.callback.ColorSelectListener
import app.colordialog.ColorChooserDialog
import app.model.SpeedStats

class ARSpeedometerActivity : AppCompatActivity(), View.OnClickListener, ColorSelectListener, ServiceConnection {

    //View objects
    private lateinit var startBtn: ShadowLayout
    private lateinit var stopBtn: ShadowLayout
    private lateinit var speedoMeterDigital: DigitSpeedView
    private lateinit var speedoMeterAnalog: ArcProgress


    private lateinit var progressDialog: KProgressHUD
    private lateinit var intentFilter: IntentFilter
    private lateinit var serviceIntent: Intent


    //For camera and preview
    private var mCamera: Camera? = null
    private var preview: CameraPreview? = null
    private lateinit var cameraPreview: FrameLayout
    private val permissionArray = arrayOf(Manifest.permission.CAMERA)
    private lateinit var myReceiver: SpeedometerReceiver
    private lateinit var sharedPreferences: SharedPreferences


    /**
     * While true, each setTimeText call posts the next one; clearing it ends the chain after any
     * tick already queued runs.
     */
    private var isStartedForTimer: Boolean = false
    /**
     * Built with the thread that constructs the activity, so each timer tick runs on that thread's
     * looper and can touch views.
     */
    private val timerHandler = Handler()
    /**
     * Elapsed-time counters: only setTimeText advances them and only stopProcedure zeros them, so
     * a pause keeps the count for resume.
     */
    private var second = 0

    private var minute = 0

    private var hour = 0

    /**
     * True from Start until Stop; it blocks a second Start and makes Stop or pause before Start
     * show an alert. Pause leaves it set.
     */
    private var isStarted = false

    /**
     * Assigned in onServiceConnected; while it is still null, unregisterServiceAndReceiver does
     * nothing at all.
     */
    private var myService: MyLocationService? = null

    private var dialog: ColorChooserDialog? = null

    /**
     * Set by giveAlarmToUser and never cleared in this class, so the alarm sounds at most once per
     * activity instance.
     */
    private var isAlarmGiven = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_arspeedometer_new)
        //initialaing
        initViews()

        initBannerAds()
        initProgressDialog()
        initReceiverAndService()
    }

    /**
     * Stops the tick chain and the broadcasts but leaves isStarted, the service and the counters
     * as they are, so resume carries on from the same time.
     */
    private fun pauseProcedure() {
        if (isStarted) {
            isStartedForTimer = false
            resetViews()
            unregisterReceiver(myReceiver)
        } else
            AppUtils.showAlertDialog(this, "Message", "Please Start Speedometer first..")
    }

    /**
     * isAlarmGiven is set before the try, so a null ringtone or failed playback is only logged and
     * still counts as the one alarm.
     */
    private fun giveAlarmToUser() {
        this.isAlarmGiven = true
        try {
            val ringtoneUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            val ringtone = RingtoneManager.getRingtone(this, ringtoneUri)
            ringtone.play()
            // Stops the ringtone 3000 ms later through RingtoneStopper on a Handler bound to this
            // thread.
            Handler().postDelayed(RingtoneStopper(ringtone), 3000L)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resetViews() {
        // Zeros both displays and puts the time text back to its zero string resource.
        speedoMeterAnalog.progress = 0
        speedoMeterDigital.updateSpeed(0)
        speedoMeterAnalog.setBottomText(getString(R.string._00_00_00))
    }

    private fun initBannerAds() {
        val adPurchaseChecker = AdPurchaseChecker(this)
        val adContainer = findViewById<LinearLayout>(R.id.adContainer)
        val admobBanner = AdView(this)
        admobBanner.setAdSize(AdSize.BANNER)
        admobBanner.setAdUnitId(AdManager.banner_admob_inApp)

        val facebookBanner =
            com.facebook.ads.AdView(
                this,
                getString(R.string.aRSpeedometer_banner_id),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50
            )

        // Both banners are always built, but they go to mediation only when the ads have not been
        // purchased.
        if (adPurchaseChecker.isNotAdPurchased()) {
            AdManager.loadBannerForMainMediation(
                adContainer,
                admobBanner,
                facebookBanner
            )
        }
    }

    /**
     * Registered only for SPEEDOMETER_RECEIVER_ACTION (see initReceiverAndService), so onReceive
     * updates views on the main thread. The first broadcast with any action dismisses the "Please
     * wait" HUD shown at Start.
     */
    inner class SpeedometerReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent!!.action != null) {
                if (progressDialog.isShowing)
                    progressDialog.dismiss()
                if (intent.action == "SPEEDOMETER_RECEIVER_ACTION") {
                    try {
                        val stats = intent.getParcelableExtra<SpeedStats>("SPEEDOMETER_DATA_KEY")
                            ?: return
                        speedoMeterAnalog.progress = (stats.speedInKph)
                        speedoMeterDigital.updateSpeed(stats.speedInKph)
                        // With no stored threshold the default is 100: a speed of 101 sounds the
                        // alarm and 100 does not. The check is strict.
                        if (stats.speedInKph > sharedPreferences.getInt(
                                "SPEED_THRESHOLD_KEY",
                                100
                            ) && !isAlarmGiven
                        ) {
                            giveAlarmToUser()
                        }
                    } catch (e: java.lang.Exception) {
                    }

                }
            }
        }
    }

    /**
     * Request code 1 is the one onRequestPermissionsResult matches before it opens the camera.
     */
    private fun checkCameraPermission() {
        val result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (result != PackageManager.PERMISSION_GRANTED) {
            try {
                ActivityCompat.requestPermissions(this, permissionArray, 1)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            initializeCamera()
        }
    }

    /**
     * Called back by ColorChooserDialog with a color resource id; an id that does not resolve is
     * logged and the text color stays unchanged.
     */
    override fun setThisColor(colorID: Int) {
        try {
            speedoMeterAnalog.setTextColor(ContextCompat.getColor(this, colorID))
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Camera.open() opens the first back-facing camera. No such camera, or a camera already in
     * use, gives null here.
     */
    private fun getCameraInstance(): Camera? {
        var camera: Camera? = null
        try {
            camera = Camera.open()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return camera
    }

    /**
     * Sets the display orientation for camera id 0, then wraps the open camera in a CameraPreview
     * inside the frame. Needs cameraPreview to be assigned, which initViews does before calling
     * this.
     */
    private fun initializeCamera() {
        try {
            mCamera = getCameraInstance()
            if (mCamera != null) {
                CameraHelper.setCameraDisplayOrientation(this, 0, mCamera!!)
                preview = CameraPreview(this, mCamera!!, this)
                if (cameraPreview != null && preview != null) {
                    cameraPreview.addView(preview)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Flags are cleared and the pending timer tick is dropped before the counters are zeroed; the
     * views are reset 1 s later.
     */
    private fun stopProcedure() {
        if (isStarted) {
            isStartedForTimer = false
            timerHandler.removeCallbacksAndMessages(null)
            isStarted = false
            unregisterServiceAndReceiver()
            // Resets the displays one second after stopping, on a new main-thread Handler.
            Handler().postDelayed({ resetViews() }, 1000)

            second = 0
            minute = 0
            hour = 0
        } else
            AppUtils.showAlertDialog(this, "Alert", "Please Start Speedometer first.")

    }

    /**
     * Stops location updates, stops the service, unregisters the receiver and unbinds, in that
     * order. An exception at any step skips the remaining steps without logging.
     */
    private fun unregisterServiceAndReceiver() {
        try {
            myService?.let {
                it.stopLocationUpdates()
                it.stopSelf()
                unregisterReceiver(myReceiver)
                unbindService(this)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Hands the MainActivity intent to InterstitialAdHelper in place of the default back behavior.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        InterstitialAdHelper.mediationOnBackPressedWithSwipe(
            this,
            AdManager.admobInterstitialAdOffline,
            AdManager.fbInterstitialAdOffline,
            intent
        )
    }

    /**
     * cameraPreview must be assigned before the camera branch, since initializeCamera adds the
     * preview into it. Below API 23, camera permission is granted at install, so the camera opens
     * directly.
     */
    private fun initViews() {
        speedoMeterDigital = findViewById(R.id.speedoMeterDigital)
        speedoMeterAnalog = findViewById(R.id.speedoMeterAnalog)


        startBtn = findViewById(R.id.startBtn)
        stopBtn = findViewById(R.id.stopBtn)


        startBtn.setOnClickListener(this)
        stopBtn.setOnClickListener(this)

        serviceIntent = Intent(this, MyLocationService::class.java)
        sharedPreferences = getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)

        cameraPreview = findViewById(R.id.cameraPreview)
        permissionArray[0] = Manifest.permission.CAMERA
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

            initializeCamera()
        } else {
            checkCameraPermission()
        }
        findViewById<ImageView>(R.id.colorPickBtn).setOnClickListener(this)

    }

    /**
     * Shown on Start and dismissed by the first broadcast that arrives; the user can also cancel
     * it.
     */
    private fun initProgressDialog() {
        progressDialog = KProgressHUD.create(this).apply {
            setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            setLabel("Please wait")
            setMaxProgress(100)
            setAutoDismiss(true)
            setCancellable(true)
            setAnimationSpeed(1)
            setDimAmount(0.5f)
        }

    }

    /**
     * The receiver is only created here; registration waits for Start or resume, through
     * AppUtils.registerOwnReceiver.
     */
    private fun initReceiverAndService() {
        myReceiver = SpeedometerReceiver()
        intentFilter = IntentFilter("SPEEDOMETER_RECEIVER_ACTION")

    }

    /**
     * Advances the counters before it formats them, so the first call at Start already shows
     * 00:00:01. For example, 00:59:59 rolls to 01:00:00 and 00:05:59 to 00:06:00. Values below 10
     * get a leading zero; hours are never capped, so hour 123 shows as 123:00:00.
     */
    @SuppressLint("SetTextI18n")
    private fun setTimeText() {

        if (second == 59) {
            if (minute == 59) {
                second = 0
                minute = 0
                hour++
            } else {
                minute++
                second = 0

            }
        } else {
            second++
        }

        var secondString = second.toString()
        var minuteString = minute.toString()
        var hourString = hour.toString()

        when (second) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> secondString = "0$second"
            else -> secondString = "$second"
        }
        when (minute) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> minuteString = "0$minute"
            else -> minuteString = "$minute"
        }
        when (hour) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> hourString = "0$hour"
            else -> hourString = "$hour"
        }

        speedoMeterAnalog.setBottomText("$hourString:$minuteString:$secondString")

        // Each call posts at most one follow-up, one second later, which keeps a single chain
        // running.
        if (isStartedForTimer) {
            timerHandler.postDelayed({ setTimeText() }, 1000)
        }
    }

    /**
     * Start shows the HUD, registers the receiver and then starts the service with an action. It
     * also binds the service so myService is there for Stop, and finally sets the flags and fires
     * the first tick. Resume re-registers the receiver and restarts the tick without checking
     * isStarted.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.startBtn -> {
                if (!isStarted) {
                    progressDialog.show()
                    AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
                    serviceIntent.action = "SPEEDOMETER_TO_SERVICE"
                    startService(serviceIntent)
                    bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
                    isStartedForTimer = true
                    isStarted = true
                    setTimeText()
                } else
                    AppUtils.showAlertDialog(this, "Alert", "Speedometer is already started.")

            }

            R.id.pauseBtn -> {
                pauseProcedure()
            }

            R.id.resumeBtn -> {
                isStartedForTimer = true
                AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
                setTimeText()
            }

            R.id.stopBtn -> {
                stopProcedure()
            }
            R.id.colorPickBtn -> {
                dialog = ColorChooserDialog(this, this)
                try {
                    dialog?.show()
                } catch (e1: java.lang.Exception) {
                    e1.printStackTrace()
                }
            }

        }
    }

    /**
     * Runs only when permission is held and a camera is open. It first removes the preview's
     * callback from its surface holder, then stops and releases the camera. Any open color dialog
     * is also dismissed so no window outlives the activity.
     */
    override fun onPause() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            if (mCamera != null) {
                try {
                    preview?.apply {
                        holder.removeCallback(this)
                        mCamera?.let {
                            it.stopPreview()
                            it.setPreviewCallback(null)
                            it.release()
                        }


                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mCamera = null
            }
        }
        try {
            if (dialog != null && dialog?.isShowing!!)
                dialog!!.dismiss()
            dialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * onPause normally nulls mCamera already, so this only acts if a camera is still held. Each
     * call has its own try, so release is still tried if stopPreview throws.
     */
    override fun onStop() {
        super.onStop()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            if (mCamera != null) {
                try {
                    mCamera!!.stopPreview()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    mCamera!!.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mCamera = null
            }
        }

    }

    /**
     * Cancels pending ticks first, so no setTimeText runs after destroy, then stops and unbinds
     * the service.
     */
    override fun onDestroy() {
        timerHandler.removeCallbacksAndMessages(null)
        unregisterServiceAndReceiver()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            if (mCamera != null) {
                try {
                    mCamera!!.stopPreview()
                    mCamera!!.release()
                    mCamera = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        super.onDestroy()
    }

    /**
     * onPause released the camera, so the preview is rebuilt; removeAllViews keeps only one
     * preview attached. Done only when no camera is open, so the one opened at create or on the
     * permission grant is kept.
     */
    override fun onResume() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (mCamera == null) {
                cameraPreview.removeAllViews()
                initializeCamera()
            }

        }

        super.onResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission is Granted !", Toast.LENGTH_SHORT).show()
                initializeCamera()

            } else {
                Toast.makeText(
                    this,
                    getString(R.string.please_restart_application_and_grant_camera_permission_in_order_to_use_compass),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    }

    /**
     * The system calls this when the bound service's connection is lost, not on unbindService; it
     * asks the service to stop itself.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        myService!!.stopSelf()
    }

    /**
     * The cast expects this service's local binder, and any other binder throws. The direct
     * reference lets Stop call stopLocationUpdates.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as MyLocationService.MyServiceBinder
        myService = binder.getMyService()
    }

}
