/*
 * Collects a contact number in a non-cancelable dialog. The cancel image closes it, while the OK
 * image reads the trimmed text of the edit field; if that text is non-empty, it passes it to the
 * ContactSelectListener and closes, and if it is empty, it shows a toast and stays open.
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
import android.widget.ImageView
import android.widget.Toast
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.callback.ContactSelectListener
import app.nearby.ViewIds

class AddContactDialog(context: Context, private val callBack: ContactSelectListener) : Dialog(context),
    View.OnClickListener {

    private val mContext = context

    private fun dismissIt() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {
        // Clicks are routed by view id, and a null view gives a null id, which matches neither
        // branch, so nothing happens.
        when (v?.id) {
            R.id.btnCancel -> {
                dismissIt()
            }
            R.id.btnOk -> {
                val etNumberText: EditText = findViewById(ViewIds.editText1)
                // Trimming means input made only of spaces counts as empty and is rejected.
                val text = etNumberText.text.toString().trim()

                if (text.isNotEmpty()) {
                    callBack.onContactSelected(text)
                    dismissIt()
                } else {
                    Toast.makeText(mContext, "Pleae enter contact number.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(false)

        setContentView(R.layout.layout_dialog_add_contact)

        findViewById<ImageView>(ViewIds.btnCancel).setOnClickListener(this)
        findViewById<ImageView>(ViewIds.btnOk).setOnClickListener(this)
    }

}
