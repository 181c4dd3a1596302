// Stand-in for the Firebase Realtime Database client: what DatabaseReference reports to.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
