package com.mapbox.services.android.navigation.v5.navigation.metrics.f;

import android.content.Context;
import android.media.AudioManager;

class c implements b {
  private b a;

  @Override
  public void b(b next) {
    this.a = next;
  }

  @Override
  public String a(Context context) {
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return "unknown";
    }
    return audioManager.isWiredHeadsetOn() ? "headphones" : a.a(context);
  }
}
