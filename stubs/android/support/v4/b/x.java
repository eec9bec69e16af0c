/*
 * Stand-in for the support library's navigation helper (an obfuscated name; the library can't be
 * had here): up to the parent activity that the manifest names.
 */
package android.support.v4.b;

import android.app.Activity;
import android.content.Intent;

public final class x {

    public static void a(Activity activity) {
        // No parent: NullPointerException here, IllegalArgumentException in the library.
        Intent upIntent = activity.getParentActivityIntent();
        upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(upIntent);
        activity.finish();
    }
}
