/*
 * Wires the four audio type checkers into one chain and returns its first link. A single
 * obtainAudioType call on the result then tries headphones, bluetooth and speaker in turn, ending
 * at the fixed unknown answer.
 */
package com.mapbox.services.android.navigation.v5.navigation.metrics.audio;

public class AudioTypeChain {
  /**
   * Links headphones to bluetooth to speaker to unknown and returns the headphones check, the head.
   * UnknownAudioType must stay last.
   */
  public AudioTypeResolver setup() {
    AudioTypeResolver unknown = new UnknownAudioType();
    AudioTypeResolver speaker = new SpeakerAudioType();
    speaker.nextChain(unknown);
    AudioTypeResolver bluetooth = new BluetoothAudioType();
    bluetooth.nextChain(speaker);
    AudioTypeResolver rootOfTheChain = new HeadphonesAudioType();
    rootOfTheChain.nextChain(bluetooth);
    return rootOfTheChain;
  }
}
