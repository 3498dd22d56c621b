// Stand-in for the Mapbox Navigation UI's NavigationView (map renderer and navigation engine, not
// served): a plain view that reports ready after initialize, and while navigating shows the
// route's first instruction and length; it renders no map and follows no location.
package com.mapbox.services.android.navigation.ui.v5;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.api.directions.v5.models.RouteLeg;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;

import java.util.Locale;

public class NavigationView extends FrameLayout {
  private final TextView instructionView;
  private NavigationListener navigationListener;

  public NavigationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    instructionView = new TextView(context);
    addView(instructionView);
  }

  public void onCreate(Bundle savedInstanceState) {
  }

  public void initialize(OnNavigationReadyCallback callback, CameraPosition initialMapCameraPosition) {
    // Always reports not yet running, and the camera position is ignored.
    post(() -> callback.onNavigationReady(false));
  }

  /**
   * Renders no map and tracks no location, unlike the SDK view; the listener hears of the end only
   * through stopNavigation.
   */
  public void startNavigation(NavigationViewOptions options) {
    DirectionsRoute route = options.directionsRoute();
    String instruction = "";
    for (RouteLeg leg : route.legs()) {
      if (!leg.steps().isEmpty()) {
        instruction = leg.steps().get(0).maneuver().instruction() + " - ";
        break;
      }
    }
    instructionView.setText(String.format(Locale.US, "%s%.1f km", instruction, route.distance() / 1000));
    navigationListener = options.navigationListener();
    if (navigationListener != null) {
      navigationListener.onNavigationRunning();
    }
  }

  public void stopNavigation() {
    instructionView.setText("");
    if (navigationListener != null) {
      navigationListener.onNavigationFinished();
    }
  }

  /** True when the view handled back itself; this one has no sheet or list of its own to close. */
  public boolean onBackPressed() {
    return false;
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onLowMemory() {
  }

  public void onDestroy() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
  }
}
