// Stand-in for the Mapbox Navigation UI's SpeechAnnouncementListener (the SDK is not served).
package com.mapbox.services.android.navigation.ui.v5.listeners;

import com.mapbox.services.android.navigation.ui.v5.voice.SpeechAnnouncement;

public interface SpeechAnnouncementListener {
  SpeechAnnouncement willVoice(SpeechAnnouncement announcement);
}
