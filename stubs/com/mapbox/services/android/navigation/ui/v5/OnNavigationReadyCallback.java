// Stand-in for the Mapbox Navigation UI's OnNavigationReadyCallback (the SDK is not served).
package com.mapbox.services.android.navigation.ui.v5;

public interface OnNavigationReadyCallback {
  void onNavigationReady(boolean isRunning);
}
