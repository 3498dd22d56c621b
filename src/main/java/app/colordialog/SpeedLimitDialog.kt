package app.colordialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.callback.LimitSetListener
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

/**
 * Dialog for entering a speed limit. The callback receives a value only after OK is pressed with
 * text that is a whole number.
 */
class SpeedLimitDialog(
    context: Context, private val callBack: LimitSetListener
) : Dialog(context), View.OnClickListener {

    private val mContext: Context = context

    private lateinit var crossButton: ImageView
    private lateinit var okButton: TextView
    private lateinit var textLimit: EditText

    private fun initViews() {
        textLimit = findViewById(R.id.textLimit)
        okButton = findViewById(R.id.okButton)
        crossButton = findViewById(R.id.crossButton)
        okButton.setOnClickListener(this)
        crossButton.setOnClickListener(this)
    }

    /**
     *
     * Dismissing This Dialog
     *
     * */
    private fun dismissIt() {
        // A failure to dismiss is swallowed, so a click handler never throws from closing.
        try {
            dismiss()
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.okButton -> {
                val limit = textLimit.text.toString()
                // On empty input, or a number too big for an int, the dialog stays open and the
                // callback is not called.
                if (limit.toIntOrNull() == null) {
                    Toast.makeText(
                        mContext, "Please enter speed limit", Toast.LENGTH_LONG
                    ).show()
                } else {
                    callBack.setThisLimit(limit.toInt())
                    dismissIt()
                }
            }
            R.id.crossButton -> dismissIt()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Title removal has to be requested before setContentView, which Android enforces by
        // throwing.
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.layout_dialog_speed_limit)
        initViews()
    }
}
