/*
 * Stand-in for the services' object wrapper (an obfuscated name; the services can't be had here):
 * it holds an object to hand to a service.
 */
package com.google.android.gms.b;

public final class b {

    public final Object a;

    private b(Object object) {
        a = object;
    }

    public static b a(Object object) {
        return new b(object);
    }
}
