/*
 * Terminal link that ignores any link passed to nextChain and never reads the Context, so it needs
 * no AudioManager.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

import android.content.Context;

/**
 * End of the chain: always answers "unknown", so every walk yields a value.
 */
class UnknownAudioType implements AudioTypeResolver {
  @Override
  public void nextChain(AudioTypeResolver chain) {
    // Does nothing since this is last in the chain.
  }

  @Override
  public String obtainAudioType(Context context) {
    return "unknown";
  }
}
