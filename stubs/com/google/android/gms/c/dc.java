/*
 * Stand-in for the Firebase measurement service (an obfuscated name; the service can't be had
 * here): the one instance, with its analytics g.
 */
package com.google.android.gms.c;

import android.content.Context;

public final class dc {

    private static dc service;

    public final com.google.firebase.a.a g = new com.google.firebase.a.a();

    public static synchronized dc a(Context context) {
        if (service == null) {
            service = new dc();
        }
        return service;
    }
}
