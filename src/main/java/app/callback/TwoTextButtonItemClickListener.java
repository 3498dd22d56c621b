/*
 * Single-method callback receiving a TwoTextButtonItem together with an int position.
 */
package app.callback;

import app.model.TwoTextButtonItem;

public interface TwoTextButtonItemClickListener {
    void onItemClicked(TwoTextButtonItem twoTextButtonItem, int position);
}
