/*
 * Stand-in for the ads settings manager's start-up task (an obfuscated name; the service can't be
 * had here): it only logs that the settings are ready.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.util.Log;

public final class jo$1 implements Runnable {

    private final Context context;

    public jo$1(jo manager, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.i("Ads", "Ads settings ready for " + context.getPackageName());
    }
}
