/*
 * Stand-in for the support library's activity base class (an obfuscated name; the library can't be
 * had here). A plain android.app.Activity: its delegate makes a toolbar the action bar, and the
 * action bar shows the Up arrow where the manifest names a parent activity.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public class c extends Activity {

    private final a delegate = new a();

    public a d() {
        return delegate;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null && getParentActivityIntent() != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The activity's delegate. */
    public final class a {
        public void a(Toolbar toolbar) {
            // Sets the framework action bar; the library sets its support action bar instead.
            setActionBar(toolbar);
        }
    }
}
