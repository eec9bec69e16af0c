/*
 * Stand-in for the analytics hit builders (an obfuscated name; the service can't be had here).
 */
package com.google.android.gms.a;

import java.util.HashMap;
import java.util.Map;

public final class f {

    /** The event builder: category a, action b, label c, then a() gives the hit. */
    public static class a {
        private final Map<String, String> hit = new HashMap<String, String>();

        public a() {
            hit.put("type", "event");
        }

        public a a(String category) {
            hit.put("category", category);
            return this;
        }

        public a b(String action) {
            hit.put("action", action);
            return this;
        }

        public a c(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<String, String>(hit);
        }
    }
}
