/*
 * Single-method callback interface; implementers receive dismissDialog with no arguments.
 */
package app.callback;

public interface DialogDismissListener {
    void dismissDialog();
}
