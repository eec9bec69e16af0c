/*
 * Stand-in for the analytics service (an obfuscated name; the service can't be had here): it makes
 * trackers, and its activity callbacks b have the registered activity trackers b log screen views.
 */
package com.google.android.gms.a;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

public final class e {

    private static e analytics;

    /** The activity trackers. */
    public final Set<i.a> b = new HashSet<i.a>();
    /** Whether the activity callbacks are registered. */
    public boolean c;
    public final h f;

    private e(Context context) {
        f = new h(context, this);
    }

    /** The one instance for the application. */
    public static synchronized e a(Context context) {
        Context application = context.getApplicationContext();
        // A changed application context replaces the instance here; the library keeps its first
        // one.
        if (analytics == null || analytics.f.a != application) {
            analytics = new e(application);
        }
        return analytics;
    }

    /** A new tracker for the tracking id. */
    public i a(String trackingId) {
        return new i(trackingId, f);
    }

    /** The application's activity lifecycle callbacks. */
    public final class b implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            for (i.a activityTracker : e.this.b) {
                activityTracker.a(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
