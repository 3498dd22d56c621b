/*
 * Chain link that answers "speaker" while the speakerphone is on. In AudioTypeChain it sits after
 * bluetooth and before the unknown end.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

import android.content.Context;
import android.media.AudioManager;

class SpeakerAudioType implements AudioTypeResolver {
  private AudioTypeResolver chain;

  @Override
  public void nextChain(AudioTypeResolver chain) {
    this.chain = chain;
  }

  /**
   * nextChain(chain) must run first. A missing AudioManager gives "unknown"; else the answer is
   * "speaker" or the next checker's answer.
   */
  @Override
  public String obtainAudioType(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return "unknown";
    }
    // Example: with the speakerphone off and UnknownAudioType next, the answer is "unknown".
    return audioManager.isSpeakerphoneOn() ? "speaker" : chain.obtainAudioType(context);
  }
}
