/*
 * First link of the chain. It answers "headphones" while a wired headset is reported on, and
 * otherwise asks the next link.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

import android.content.Context;
import android.media.AudioManager;

class HeadphonesAudioType implements AudioTypeResolver {
  private AudioTypeResolver chain;

  @Override
  public void nextChain(AudioTypeResolver chain) {
    this.chain = chain;
  }

  @Override
  public String obtainAudioType(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return "unknown";
    }
    // A wired headset wins even when SCO or the speakerphone is also on, because this link is
    // asked first.
    return audioManager.isWiredHeadsetOn() ? "headphones" : chain.obtainAudioType(context);
  }
}
