/*
 * Shows a progress dialog with a SeekBar and a percentage label, which updateProgress sets
 * together from one integer.
 */
package app.colordialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.SeekBar
import android.widget.TextView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R

class DataFetchingDialog(context: Context) : Dialog(context){
    /**
     * These fields are bound in onCreate, so calling updateProgress before the dialog is shown
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var progressBar:SeekBar
    private lateinit var progressTv:TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(R.layout.layout_data_fetching_dialog)

        progressTv=findViewById(R.id.progressTv)
        progressBar=findViewById(R.id.progressBar)
    }

    /**
     * For example, 42 sets the label to "42 %" and the bar to 42; the bar clamps values outside
     * its range, while the label shows them as given.
     */
    @SuppressLint("SetTextI18n")
    fun updateProgress(progress:Int){
        progressTv.text="$progress %"
        progressBar.progress=progress
    }
}
