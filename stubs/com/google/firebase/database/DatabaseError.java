// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). The
// in-memory tree has no access rules and no network, so no operation on it is cancelled with one.
package com.google.firebase.database;

public class DatabaseError {
    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public DatabaseException toException() {
        return new DatabaseException("A database operation was cancelled: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
