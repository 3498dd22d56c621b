// Stand-in for the Mapbox Navigation UI's SpeechAnnouncement (the SDK is not served): one voice
// instruction; the stand-in view speaks none.
package com.mapbox.services.android.navigation.ui.v5.voice;

public abstract class SpeechAnnouncement {
}
