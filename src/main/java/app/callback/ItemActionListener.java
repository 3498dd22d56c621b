/*
 * Four callbacks, each receiving a PlaceDetails, so implementers handle click, expand, info and
 * share separately.
 */
package app.callback;

import app.model.PlaceDetails;

public interface ItemActionListener {
    void onItemClicked(PlaceDetails placeItem);

    void onItemExpandClicked(PlaceDetails placeItem);

    void onItemInfoClicked(PlaceDetails placeItem);

    void onItemShareClicked(PlaceDetails placeItem);
}
