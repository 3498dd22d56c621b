/*
 * Displays a name, a SeekBar and a percentage label, which callers update through setName and
 * setProgressToViews. It also has one card that calls AppBackgroundListener.moveToBackground and
 * then closes the dialog.
 */
package app.colordialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.callback.AppBackgroundListener

class DownloadingDialog(context: Context, private val callBack: AppBackgroundListener) :
    Dialog(context), View.OnClickListener {

    /**
     * All four views are bound in onCreate through initViews, so setName and setProgressToViews
     * throw UninitializedPropertyAccessException if called before the dialog is shown.
     */
    private lateinit var tvName: TextView
    private lateinit var seekBar: SeekBar
    private lateinit var tvProgress: TextView
    private lateinit var moveToBgBtn: CardView

    private fun dismissIt() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    private fun initViews() {
        tvName = findViewById(R.id.tvName)
        seekBar = findViewById(R.id.seekBar)
        tvProgress = findViewById(R.id.tvProgress)
        moveToBgBtn = findViewById(R.id.moveToBgBtn)

        moveToBgBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId == R.id.moveToBgBtn) {
            // The listener is told first and the dialog closes after; any dismiss error is
            // swallowed by dismissIt.
            callBack.moveToBackground()
            dismissIt()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.layout_downloading_dialog_my)

        initViews()
    }

    fun setName(name: String) {
        tvName.text = name
    }

    fun setProgressToViews(progress: Int) {
        seekBar.progress = progress
        // The leading space is kept, so 7 renders as " 7 %".
        tvProgress.text = " $progress %"
    }

}
