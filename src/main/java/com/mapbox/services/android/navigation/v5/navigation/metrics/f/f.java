package com.mapbox.services.android.navigation.v5.navigation.metrics.f;

import android.content.Context;

/**
 * End of the chain: always answers "unknown", so every walk yields a value.
 */
class f implements b {
  @Override
  public void b(b next) {
    // Does nothing since this is last in the chain.
  }

  @Override
  public String a(Context context) {
    return "unknown";
  }
}
