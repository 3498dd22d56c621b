// Stand-in for Firebase Realtime Database's DatabaseError.
package com.google.firebase.database;

/**
 * Empty here; Firebase's class carries a code, a message and details.
 */
public class DatabaseError {
}
