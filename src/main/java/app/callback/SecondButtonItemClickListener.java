/*
 * Single-method callback receiving a ShapeButtonItem together with an int position.
 */
package app.callback;

import app.model.ShapeButtonItem;

public interface SecondButtonItemClickListener {
    void onItemClicked(ShapeButtonItem buttonItem, int position);
}
