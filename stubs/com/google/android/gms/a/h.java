/*
 * Stand-in for the analytics service's shared state (an obfuscated name; the service can't be had
 * here): the application context a and the analytics instance.
 */
package com.google.android.gms.a;

import android.content.Context;

public final class h {

    public final Context a;
    private final e analytics;

    h(Context context, e analytics) {
        a = context;
        this.analytics = analytics;
    }

    public e d() {
        return analytics;
    }
}
