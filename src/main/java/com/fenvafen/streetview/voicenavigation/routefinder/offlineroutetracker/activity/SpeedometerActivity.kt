/*
 * Runs a speedometer screen around a bound location service and a broadcast receiver. Start starts
 * and binds the service, shows a spinner and registers the receiver. Each SpeedStats broadcast
 * then updates max, average and min speed, distance and both gauges. A Handler ticks a one-second
 * clock that reposts itself while isStartedForTimer is true. Pause and Resume only drop and
 * re-register the receiver and stop or restart the clock, while Stop tears everything down and
 * zeroes the counters. A chosen speed limit is written to shared preferences, and the receiver
 * reads it back to decide on the alarm.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator

import com.github.capur16.digitspeedviewlib.DigitSpeedView
import com.github.lzyzsd.circleprogress.ArcProgress
import com.kaopiz.kprogresshud.KProgressHUD
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.service.MyLocationService
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.GpsUtils
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.SpeedLimitUpdation

import app.adapter.SpeedLimitAdapter
import app.colordialog.SpeedLimitDialog
import app.callback.LimitSetListener
import app.model.SpeedStats

import java.text.DecimalFormat

/**
 * The activity is its own click listener, limit listener and service connection, so `this` is what
 * gets passed to the views, the adapter, the dialog and bindService.
 */
class SpeedometerActivity : AppCompatActivity(), View.OnClickListener, LimitSetListener,
    ServiceConnection {
    private lateinit var tvAnalogSpeedo: TextView
    private lateinit var tvDigitalSpeedo: TextView
    private lateinit var tvRecyclerView: TextView
    private lateinit var ivBell: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var speedoMeterAnalog: ArcProgress
    private lateinit var speedoMeterDigital: DigitSpeedView
    private lateinit var tvMax: TextView
    private lateinit var tvAvg: TextView
    private lateinit var tvMin: TextView
    private lateinit var tvTime: TextView
    private lateinit var tvDistance: TextView
    private lateinit var startBtn: CardView
    private lateinit var stopBtn: CardView
    private lateinit var resumeBtn: CardView
    private lateinit var pauseBtn: CardView
    private lateinit var progressDialog: KProgressHUD
    /**
     * An inner class, so onReceive can write straight into this activity's views and flags.
     */
    private lateinit var myReceiver: SpeedometerReceiver
    private lateinit var intentFilter: IntentFilter
    private lateinit var serviceIntent: Intent
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned only in onServiceConnected, so any use before the binding connects throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myService: MyLocationService
    private var isAlarmGiven = false
    /**
     * isStarted is true between Start and Stop. isStartedForTimer is true only while the clock
     * should keep reposting, which also excludes a paused state.
     */
    private var isStarted = false
    private var isStartedForTimer = false
    /**
     * The no-argument Handler takes the looper of the thread creating the activity, the main
     * thread, so clock ticks run on the UI thread.
     */
    private val timerHandler = Handler()
    /**
     * Elapsed-time counters, advanced only by setTimeText and zeroed only by Stop.
     */
    private var second = 0
    private var minute = 0
    private var hour = 0
    private lateinit var rvSpeedLimits: RecyclerView
    private var limitsList: ArrayList<String> = arrayListOf()

    private fun giveAlarmToUser() {
        // The flag is set before playback is tried, so a failed ringtone still counts as the one
        // alarm.
        isAlarmGiven = true
        try {
            val alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            val ringtone = RingtoneManager.getRingtone(this, alert)
            ringtone.play()
            val handler = Handler()
            // Stop the alarm sound after three seconds
            handler.postDelayed({ ringtone.stop() }, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initProgressDialog() {
        // Shown on Start and dismissed by the receiver on the first broadcast that carries an
        // action, so it covers the wait for the first location fix.
        progressDialog = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setLabel("Please wait")
            .setMaxProgress(100)
            .setAutoDismiss(true)
            .setCancellable(true)
            .setAnimationSpeed(1)
            .setDimAmount(0.5f)
    }

    private fun initReceiverAndService() {
        myReceiver = SpeedometerReceiver()
        // This action string is the same one onReceive checks before reading the stats extra.
        intentFilter = IntentFilter("SPEEDOMETER_RECEIVER_ACTION")
    }

    private fun initRecyclerView() {
        rvSpeedLimits = findViewById(R.id.rvSpeedLimits)
        // The limit list starts hidden, and the tvRecyclerView click toggles it.
        rvSpeedLimits.visibility = View.INVISIBLE
        rvSpeedLimits.layoutManager = LinearLayoutManager(this)
        rvSpeedLimits.itemAnimator = DefaultItemAnimator()
        limitsList = SpeedLimitUpdation.getLimitsList()
        // The adapter receives the activity as its LimitSetListener, so a picked row arrives in
        // setThisLimit.
        val speedLimitAdapter = SpeedLimitAdapter(limitsList, this)
        rvSpeedLimits.adapter = speedLimitAdapter
    }

    private fun initViews() {
        // One intent serves both startService and bindService, with its action set on Start.
        serviceIntent = Intent(this, MyLocationService::class.java)
        sharedPreferences = getSharedPreferences("MY_SHARED_PREFERENCES", Context.MODE_PRIVATE)

        tvAnalogSpeedo = findViewById(R.id.tvAnalogSpeedo)
        tvDigitalSpeedo = findViewById(R.id.tvDigitalSpeedo)
        tvRecyclerView = findViewById(R.id.tvRecyclerView)
        ivBell = findViewById(R.id.ivBell)
        ivBack = findViewById(R.id.ivBack)
        speedoMeterAnalog = findViewById(R.id.speedoMeterAnalog)
        speedoMeterDigital = findViewById(R.id.speedoMeterDigital)
        tvMax = findViewById(R.id.tvMax)
        tvAvg = findViewById(R.id.tvAvg)
        tvMin = findViewById(R.id.tvMin)
        tvTime = findViewById(R.id.tvTime)
        tvDistance = findViewById(R.id.tvDistance)
        resumeBtn = findViewById(R.id.resumeBtn)
        pauseBtn = findViewById(R.id.pauseBtn)
        startBtn = findViewById(R.id.startBtn)
        stopBtn = findViewById(R.id.stopBtn)

        tvRecyclerView.setOnClickListener(this)

        tvAnalogSpeedo.setOnClickListener(this)
        tvDigitalSpeedo.setOnClickListener(this)
        ivBell.setOnClickListener(this)
        ivBack.setOnClickListener(this)

        resumeBtn.setOnClickListener(this)
        pauseBtn.setOnClickListener(this)
        startBtn.setOnClickListener(this)
        stopBtn.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun resetViews() {
        tvMax.text = "${DecimalFormat("#.##").format(0L)} KM/H"
        tvAvg.text = "${DecimalFormat("#.##").format(0L)} KM/H"
        tvMin.text = "${DecimalFormat("#.##").format(0L)} KM/H"
        tvTime.text = this.getString(R.string._00_00_00)
        tvDistance.text = "${String.format("%.2f", 0.00)} KM"
        speedoMeterAnalog.progress = 0
        speedoMeterAnalog.bottomText = this.getString(R.string._00_00_00)
        speedoMeterDigital.updateSpeed(0)
    }

    @SuppressLint("SetTextI18n")
    private fun setTimeText() {
        if (second == 59) {
            if (minute == 59) {
                hour++
                minute = 0
            } else {
                minute++
            }
            second = 0
        } else {
            second++
        }
        val secondText = if (second < 10) "0$second" else "$second"
        val minuteText = if (minute < 10) "0$minute" else "$minute"
        val hourText = if (hour < 10) "0$hour" else "$hour"

        speedoMeterAnalog.bottomText = "$hourText:$minuteText:$secondText"
        tvTime.text = "$hourText:$minuteText:$secondText"

        // Each tick schedules the next one only while the flag holds, and Pause and Stop also
        // clear any queued tick.
        if (isStartedForTimer)
            timerHandler.postDelayed({ setTimeText() }, 1000)
    }

    private fun unregisterServiceAndReceiver() {
        // The steps share one try, so the first one that throws skips every later step.
        try {
            myService.stopLocationUpdates()
            myService.stopSelf()
            unregisterReceiver(myReceiver)
            unbindService(this)
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        // Back opens MainActivity anew and finishes this screen rather than just popping it off
        // the stack.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when (v?.id) {
            R.id.tvRecyclerView -> {
                if (rvSpeedLimits.visibility == View.VISIBLE) {
                    rvSpeedLimits.visibility = View.INVISIBLE
                    tvRecyclerView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.baseline_keyboard_arrow_down_24,
                        0
                    )
                } else {
                    rvSpeedLimits.visibility = View.VISIBLE
                    tvRecyclerView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.baseline_keyboard_arrow_up_24,
                        0
                    )
                }
            }
            // The two labels switch the visible gauge. Both gauges are fed every broadcast, so the
            // hidden one is already current when shown.
            R.id.tvAnalogSpeedo -> {
                speedoMeterDigital.visibility = View.INVISIBLE
                speedoMeterAnalog.visibility = View.VISIBLE
                tvAnalogSpeedo.setTextColor(resources.getColor(R.color.colorWhite))
                tvDigitalSpeedo.setTextColor(resources.getColor(R.color.aone_color))
            }
            R.id.tvDigitalSpeedo -> {
                speedoMeterAnalog.visibility = View.INVISIBLE
                speedoMeterDigital.visibility = View.VISIBLE
                tvAnalogSpeedo.setTextColor(resources.getColor(R.color.aone_color))
                tvDigitalSpeedo.setTextColor(resources.getColor(R.color.colorWhite))
            }
            R.id.ivBell -> {
                val speedChooser = SpeedLimitDialog(this, this)
                speedChooser.show()
            }
            R.id.ivBack -> {
                onBackPressed()
            }
            R.id.resumeBtn -> {
                // The counters were kept through Pause, so the clock resumes from where it
                // stopped, one second ahead because setTimeText advances before drawing.
                isStartedForTimer = true
                pauseBtn.visibility = View.VISIBLE
                resumeBtn.visibility = View.INVISIBLE
                AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
                setTimeText()
            }
            R.id.pauseBtn -> {
                // Pausing is allowed only after Start. Otherwise the user gets an alert and
                // nothing changes.
                if (isStarted) {
                    isStartedForTimer = false
                    timerHandler.removeCallbacksAndMessages(null)
                    pauseBtn.visibility = View.INVISIBLE
                    resumeBtn.visibility = View.VISIBLE
                    // Only the display is zeroed while the counters keep their values for Resume,
                    // and the service keeps running because only the receiver is dropped.
                    resetViews()
                    unregisterReceiver(myReceiver)
                } else {
                    AppUtils.showAlertDialog(
                        this,
                        "Message",
                        "Please Start Speedometer first.."
                    )
                }
            }
            R.id.startBtn -> {
                startBtn.visibility = View.INVISIBLE
                stopBtn.visibility = View.VISIBLE
                // The spinner stays up until the first broadcast arrives.
                progressDialog.show()
                AppUtils.registerOwnReceiver(this, myReceiver, intentFilter)
                serviceIntent.action = "SPEEDOMETER_TO_SERVICE"
                // startService keeps the service alive on its own, while bindService delivers the
                // instance to onServiceConnected for later stop calls.
                startService(serviceIntent)
                bindService(serviceIntent, this, Context.BIND_AUTO_CREATE)
                isStartedForTimer = true
                isStarted = true
                // The receiver is registered before the clock starts, so stats and time begin
                // together.
                setTimeText()
            }
            R.id.stopBtn -> {
                isStartedForTimer = false
                timerHandler.removeCallbacksAndMessages(null)
                isStarted = false
                unregisterServiceAndReceiver()
                startBtn.visibility = View.VISIBLE
                stopBtn.visibility = View.INVISIBLE
                // Pause/Resume go back to their starting state, Pause showing, so the next Start
                // begins unpaused.
                pauseBtn.visibility = View.VISIBLE
                resumeBtn.visibility = View.INVISIBLE
                // The queued tick is dropped above and the counters are zeroed at once; the views
                // are reset one second later.
                Handler().postDelayed({ resetViews() }, 1000)
                second = 0
                minute = 0
                hour = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_speedometer)
        // The GPS check runs before any view setup. Every field the click handlers use is
        // initialised here before any click can arrive.
        GpsUtils.checkGps(this)
        initViews()
        initRecyclerView()
        initReceiverAndService()
        initProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Queued ticks are removed first so none fires on the destroyed views.
        timerHandler.removeCallbacksAndMessages(null)
        unregisterServiceAndReceiver()
    }

    override fun setThisLimit(limit: Int) {
        // The write through apply() is asynchronous, and the receiver reads this key on each
        // broadcast, so the new limit applies from the next update.
        sharedPreferences.edit().putInt("SPEED_THRESHOLD_KEY", limit).apply()
        rvSpeedLimits.visibility = View.INVISIBLE
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // The cast requires the service's own binder type and throws ClassCastException for any
        // other IBinder.
        val binder = service as MyLocationService.MyServiceBinder
        myService = binder.getMyService()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        myService.stopSelf()
    }

    inner class SpeedometerReceiver : BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent throws here. An intent with no action is ignored, and the spinner
            // stays up.
            if (intent!!.action != null) {
                if (progressDialog.isShowing())
                    // Any broadcast with an action dismisses the spinner, even if its action is
                    // not the one below.
                    progressDialog.dismiss()
                if (intent.action == "SPEEDOMETER_RECEIVER_ACTION") {
                    try {
                        // A missing extra makes data!! throw. The catch then leaves every view as
                        // it was.
                        val data = intent.getParcelableExtra<SpeedStats>("SPEEDOMETER_DATA_KEY")
                        tvMax.text = "${DecimalFormat("#.##").format(data!!.maxSpeed)} KM/H"
                        tvAvg.text = "${DecimalFormat("#.##").format(data.avgSpeed)} KM/H"
                        tvMin.text = "${DecimalFormat("#.##").format(data.minSpeed)} KM/H"
                        // String.format uses the default locale, so the decimal separator can be a
                        // comma.
                        tvDistance.text = "${String.format("%.2f", data.distance)} KM"
                        // The whole-number speed drives both the arc progress and the digital
                        // gauge, and it is what the threshold check compares.
                        speedoMeterAnalog.progress = data.speedInKph
                        speedoMeterDigital.updateSpeed(data.speedInKph)
                        val speedThreshold = sharedPreferences.getInt("SPEED_THRESHOLD_KEY", 100)
                        // Threshold defaults to 100 km/h until a limit is stored, and the alarm
                        // needs a speed strictly above it. Because isAlarmGiven is set on the first
                        // alarm and never cleared here, the alarm sounds at most once per activity
                        // instance.
                        if (data.speedInKph > speedThreshold && !isAlarmGiven)
                            giveAlarmToUser()
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
