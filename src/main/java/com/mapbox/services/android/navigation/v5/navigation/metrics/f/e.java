package com.mapbox.services.android.navigation.v5.navigation.metrics.f;

import android.content.Context;
import android.media.AudioManager;

class e implements b {
  private b a;

  @Override
  public void b(b next) {
    this.a = next;
  }

  /**
   * b(next) must run first. A missing AudioManager gives "unknown"; otherwise the answer is
   * "speaker" or the next checker's answer.
   */
  @Override
  public String a(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return "unknown";
    }
    return audioManager.isSpeakerphoneOn() ? "speaker" : a.a(context);
  }
}
