// Stand-in for the Firebase Realtime Database client: a path into the JSON file that
// FirebaseDatabase names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /**
     * Reads the file and hands the node at this path to onDataChange on the main thread, after
     * this call has returned. A missing node has no children; a file that can't be read or
     * parsed goes to onCancelled.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object node;
                try {
                    String file = System.getProperty("firebase.database.file", "stubs/firebase-data.json");
                    node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e.toString()));
                    return;
                }
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
