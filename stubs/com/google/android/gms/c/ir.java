/*
 * Stand-in for the ads service's client (an obfuscated name; the service can't be had here): it
 * makes the settings service, which logs what it is given and runs the wrapped start-up task.
 */
package com.google.android.gms.c;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class ir {

    private static final ir client = new ir();

    public static ir b() {
        return client;
    }

    public a a(Context context) {
        return new a();
    }

    /** The settings service. */
    public static final class a {
        public void b() throws RemoteException {
            Log.i("Ads", "Ads settings initialised");
        }

        public void a(String appId, com.google.android.gms.b.b task) throws RemoteException {
            Log.i("Ads", "Ads app id " + appId);
            ((Runnable) task.a).run();
        }
    }
}
