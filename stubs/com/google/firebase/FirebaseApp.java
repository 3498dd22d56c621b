// Stand-in for Firebase's FirebaseApp (the Firebase backend cannot be had here): the default app,
// created once by initializeApp.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Never gives null here, unlike Firebase, whose initializeApp(Context) gives null when no
     * options can be read from the app's resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
