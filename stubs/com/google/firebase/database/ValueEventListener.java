// Stand-in for Firebase Realtime Database (not served): receives the whole value at a location
// (or query) once on registration and again after every write that changes it.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
