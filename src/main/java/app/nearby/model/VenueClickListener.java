/*
 * Callback interface that receives the Venue the user tapped in a list.
 */
package app.nearby.model;

/**
 * Told which venue of a nearby list was tapped.
 */
public interface VenueClickListener {
    void onItemClicked(Venue venue);
}
