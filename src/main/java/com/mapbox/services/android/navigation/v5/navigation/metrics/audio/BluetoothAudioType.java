/*
 * Chain link that answers "bluetooth" while Bluetooth SCO audio is on, and otherwise defers to the
 * link set by nextChain, which must run first.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

import android.content.Context;
import android.media.AudioManager;

class BluetoothAudioType implements AudioTypeResolver {
  private AudioTypeResolver chain;

  @Override
  public void nextChain(AudioTypeResolver chain) {
    this.chain = chain;
  }

  @Override
  public String obtainAudioType(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Without an AudioManager it answers "unknown" straight away and skips the rest of the chain.
    if (audioManager == null) {
      return "unknown";
    }
    return audioManager.isBluetoothScoOn() ? "bluetooth" : chain.obtainAudioType(context);
  }
}
