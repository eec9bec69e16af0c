/*
 * Stand-in for the analytics uncaught-exception reporter (an obfuscated name; the service can't be
 * had here): it reports the exception through the tracker, then hands it to the previous handler.
 */
package com.google.android.gms.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class d implements Thread.UncaughtExceptionHandler {

    private final i tracker;
    private final Thread.UncaughtExceptionHandler previous;

    /**
     * The context is ignored here; the library uses it to parse the exception.
     */
    public d(i tracker, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("type", "exception");
        hit.put("description", error + " in thread " + thread.getName());
        hit.put("fatal", "1");
        tracker.a(hit);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
