// Stand-in for the Mapbox Navigation UI's InstructionListListener (the SDK is not served).
package com.mapbox.services.android.navigation.ui.v5.listeners;

public interface InstructionListListener {
  void onInstructionListVisibilityChanged(boolean shown);
}
