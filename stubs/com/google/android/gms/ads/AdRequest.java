/*
 * Stand-in for the ads service's ad request (the service can't be had here): a request with no
 * settings.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
