// Stand-in for the Mapbox Navigation UI's BannerInstructionsListener (the SDK is not served).
package com.mapbox.services.android.navigation.ui.v5.listeners;

import com.mapbox.api.directions.v5.models.BannerInstructions;

public interface BannerInstructionsListener {
  BannerInstructions willDisplay(BannerInstructions instructions);
}
