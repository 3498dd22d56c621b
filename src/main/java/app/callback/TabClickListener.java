/*
 * Single-method callback that receives only the int position of a tab.
 */
package app.callback;

public interface TabClickListener {
    void clickForTabItem(int position);
}
