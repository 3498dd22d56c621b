package com.mapbox.services.android.navigation.v5.navigation.metrics.f;

import android.content.Context;

/**
 * One link of the audio type chain: answers the audio output type, or asks the next link.
 */
interface b {
  void b(b next);

  String a(Context context);
}
