/*
 * Package-private contract for one chain link: nextChain sets the link that comes after, and
 * obtainAudioType returns a label string.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

import android.content.Context;

/**
 * One link of the audio type chain: answers the audio output type, or asks the next link.
 */
interface AudioTypeResolver {
  void nextChain(AudioTypeResolver chain);

  String obtainAudioType(Context context);
}
