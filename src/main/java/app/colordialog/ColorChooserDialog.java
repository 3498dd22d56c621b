/*
 * Modal color picker: onCreate inflates a layout of twelve swatch views and registers this dialog
 * as the click listener of each, and onClick maps the tapped view's id to a color resource id,
 * hands it to the ColorSelectListener given at construction, then closes the dialog. The callback
 * receives a resource id such as R.color.Orange, not a resolved color value, so the receiver must
 * resolve it against resources itself. Taps on ids not listed in the switch do nothing and leave
 * the dialog open.
 */
package app.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.callback.ColorSelectListener;

import com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R;

public class ColorChooserDialog extends Dialog implements View.OnClickListener {
    /**
     * Receives the chosen color resource id; onClick calls it without a null check, so it must be
     * set before any swatch is tapped.
     */
    private ColorSelectListener callBack;
    private Context mContext;

    public ColorChooserDialog(Context mContext, ColorSelectListener callBack) {
        super(mContext);
        this.mContext = mContext;
        this.callBack = callBack;
    }

    /**
     * Wraps dismiss so that any exception it throws is printed and swallowed instead of
     * propagating out of the click handler.
     */
    private void dismissIt() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case calls the listener first and dismisses second, so the listener runs while the
     * dialog is still showing; for example tapping R.id.goldColor delivers R.color.Gold, then the
     * dialog closes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackColor:
                this.callBack.setThisColor(R.color.colorBlack);
                dismissIt();
                return;
            case R.id.blueColor:
                this.callBack.setThisColor(R.color.colorPrimaryDark);
                dismissIt();
                return;
            case R.id.darkBlueColor:
                this.callBack.setThisColor(R.color.over_dark);
                dismissIt();
                return;
            case R.id.darkGreen:
                this.callBack.setThisColor(R.color.DarkGreen);
                dismissIt();
                return;
            case R.id.goldColor:
                this.callBack.setThisColor(R.color.Gold);
                dismissIt();
                return;
            case R.id.greenColor:
                this.callBack.setThisColor(R.color.greenColor);
                dismissIt();
                return;
            case R.id.indigoColor:
                this.callBack.setThisColor(R.color.Indigo);
                dismissIt();
                return;
            case R.id.navyColor:
                this.callBack.setThisColor(R.color.Navy);
                dismissIt();
                return;
            case R.id.orangeColor:
                this.callBack.setThisColor(R.color.Orange);
                dismissIt();
                return;
            case R.id.purpleColor:
                this.callBack.setThisColor(R.color.Purple);
                dismissIt();
                return;
            case R.id.redColor:
                this.callBack.setThisColor(R.color.redColor);
                dismissIt();
                return;
            case R.id.yellowColor:
                this.callBack.setThisColor(R.color.yellowColor);
                dismissIt();
                return;
            // Any other view id ends here without calling the listener or closing the dialog.
            default:
                return;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before setContentView, or the
        // platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_color_chooser_dialog);
        // findViewById returns null for an id absent from layout_color_chooser_dialog, so the
        // layout must contain all twelve ids; the set registered here matches the twelve cases in
        // onClick.
        findViewById(R.id.darkBlueColor).setOnClickListener(this);
        findViewById(R.id.blackColor).setOnClickListener(this);
        findViewById(R.id.redColor).setOnClickListener(this);
        findViewById(R.id.blueColor).setOnClickListener(this);
        findViewById(R.id.yellowColor).setOnClickListener(this);
        findViewById(R.id.greenColor).setOnClickListener(this);
        findViewById(R.id.darkGreen).setOnClickListener(this);
        findViewById(R.id.purpleColor).setOnClickListener(this);
        findViewById(R.id.orangeColor).setOnClickListener(this);
        findViewById(R.id.goldColor).setOnClickListener(this);
        findViewById(R.id.indigoColor).setOnClickListener(this);
        findViewById(R.id.navyColor).setOnClickListener(this);
    }
}
