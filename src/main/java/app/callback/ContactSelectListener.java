/*
 * Single-method callback that receives a number passed as a String.
 */
package app.callback;

public interface ContactSelectListener {
    void onContactSelected(String number);
}
