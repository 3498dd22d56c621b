// Stand-in for the Mapbox Navigation UI's NavigationListener (the SDK is not served).
package com.mapbox.services.android.navigation.ui.v5.listeners;

public interface NavigationListener {
  void onCancelNavigation();

  void onNavigationFinished();

  void onNavigationRunning();
}
