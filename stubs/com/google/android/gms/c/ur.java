/*
 * Stand-in for the ads service's logger (an obfuscated name; the service can't be had here).
 */
package com.google.android.gms.c;

import android.util.Log;

public final class ur {

    public static void c(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
