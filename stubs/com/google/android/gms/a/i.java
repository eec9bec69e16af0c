/*
 * Stand-in for the analytics tracker (an obfuscated name; the service can't be had here): a hit is
 * not sent anywhere but logged.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class i {

    public boolean a;
    /** The activity tracker. */
    public final i.a d;
    /** The uncaught-exception reporter, once installed. */
    public d e;
    public final h g;
    private final String trackingId;

    i(String trackingId, h g) {
        this.trackingId = trackingId;
        this.g = g;
        d = new a(g);
    }

    /** Sends a hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", "Hit " + trackingId + " " + hit);
    }

    public void b(String message) {
        Log.i("Analytics", message);
    }

    /** Logs a screen view for each activity that starts while it is on (a). */
    public final class a {
        public boolean a;
        /** The session timeout, in seconds. */
        public long b = 1800;
        public final h g;

        a(h g) {
            this.g = g;
        }

        void a(Activity activity) {
            if (a) {
                Map<String, String> hit = new HashMap<String, String>();
                hit.put("type", "screenview");
                hit.put("screen", activity.getClass().getName());
                i.this.a(hit);
            }
        }
    }
}
