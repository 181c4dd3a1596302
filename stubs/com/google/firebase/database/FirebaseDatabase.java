// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is not
// served here): the database is one JSON file in the form a Realtime Database exports, by default
// stubs/firebase-data.json, or the file the system property firebase.database.file names.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
