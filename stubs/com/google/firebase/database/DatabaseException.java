// Stand-in for Firebase Realtime Database's DatabaseException: what getValue throws when a value
// cannot be mapped onto the asked type.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
