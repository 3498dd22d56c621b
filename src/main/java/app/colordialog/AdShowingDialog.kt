/*
 * Shows an untitled, non-cancelable dialog on a transparent window whose layout holds a looping
 * Lottie animation, closed by callers through dismissIt.
 */
package app.colordialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R
import app.nearby.ViewIds

class AdShowingDialog(context: Context) : Dialog(context) {

    /**
     * Any exception from dismiss is caught and dropped, so calling this on an already detached
     * window does not crash the caller.
     */
    fun dismissIt() {
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.requestFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Back presses and outside touches cannot close it, so the code must call dismissIt.
        setCancelable(false)

        setContentView(R.layout.layout_dialog_ad_showing)

        val animationView: LottieAnimationView = findViewById(ViewIds.animationView)
        animationView.loop(true)
    }

}
