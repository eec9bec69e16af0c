/*
 * Stand-in for the ads service's settings manager (an obfuscated name; the service can't be had
 * here): the one instance, whose settings service b the app creates once per process.
 */
package com.google.android.gms.c;

public final class jo {

    public static final Object a = new Object();
    private static final jo manager = new jo();

    public ir.a b;

    public static jo a() {
        return manager;
    }
}
