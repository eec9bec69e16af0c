/*
 * Stand-in for Firebase analytics (an obfuscated name; the service can't be had here): the app
 * keeps an instance and calls nothing on it.
 */
package com.google.firebase.a;

public final class a {
}
