// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the backend cannot be had here):
// subscribing does nothing; no message ever comes from a server.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /**
     * Returns void here, not the Task<Void> Firebase returns, so completion cannot be awaited.
     */
    public void subscribeToTopic(String topic) {
    }
}
