/*
 * Asks for a region name in a dialog with yes and no cards. On yes, an empty name raises an alert
 * and keeps the dialog open. Otherwise, the name goes to
 * RegionNameListener.saveNameAndDownloadRegion when connectivity is available, or a no-connection
 * alert is shown, and in both cases the dialog then closes. The no card only closes it.
 */
package app.colordialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils.AppUtils
import app.callback.RegionNameListener

class DownloadRegionDialog(context: Context, private val callBack: RegionNameListener) : Dialog(context),
    View.OnClickListener {

    private lateinit var editText: EditText
    private lateinit var cardViewYes: CardView
    private lateinit var cardViewNo: CardView
    private val mContext = context

    private fun dismissIt() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * This must run after setContentView in onCreate, since onClick reads editText, which stays
     * uninitialized until then.
     */
    private fun initViews() {
        editText = findViewById(R.id.editText)
        cardViewYes = findViewById(R.id.cardViewYes)
        cardViewNo = findViewById(R.id.cardViewNo)

        cardViewYes.setOnClickListener(this)
        cardViewNo.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.cardViewYes) {
            val name = editText.text.toString()

            // Only an exact empty string is rejected; the text is not trimmed, so a name made of
            // spaces passes through.
            if (name == "") {
                AppUtils.showAlertDialog(
                    mContext,
                    "Empty Text",
                    "Please enter any valid region name."
                )
            } else {
                if (AppUtils.isConnectivityAvailable(context)) {
                    callBack.saveNameAndDownloadRegion(name)
                } else {
                    AppUtils.showAlertDialog(
                        context,
                        "No Internet Connection!",
                        "You need an active internet connection to download this region."
                    )
                }
                // This runs whether or not the callback was called, so without a connection the
                // user has to reopen the dialog to retry.
                dismissIt()
            }
        } else if (viewId == R.id.cardViewNo) {
            dismissIt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_download_region)
        initViews()
    }

}
