// Stand-in for the R class of the Mapbox offline plugin (not served): its default marker icon,
// a placeholder drawable in the app's resources.
package com.mapbox.mapboxsdk.plugins.offline;

public final class R {
  public static final class drawable {
    public static final int mapbox_marker_icon_default =
        com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.R.drawable.mapbox_marker_icon_default;
  }
}
