/*
 * Single-method callback receiving a ButtonItem together with an int position.
 */
package app.callback;

import app.model.ButtonItem;

public interface ButtonItemClickListener {
    void onItemClicked(ButtonItem buttonItem, int position);
}
