/*
 * Callback receiving an int color; ColorChooserDialog passes color resource ids here.
 */
package app.callback;

public interface ColorSelectListener {
    void setThisColor(int colorRes);
}
