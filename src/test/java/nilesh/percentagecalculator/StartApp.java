/*
 * Resolves the launcher activity from the package manager's launch intent, starts it through
 * Robolectric with that intent, and prints the version text and each list entry with its position
 * to standard output; it asserts nothing.
 */
package nilesh.percentagecalculator;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (CalculatorApp from the manifest, then its launcher activity) and
 * prints what the first screen shows. Not a test: it runs only when named (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names the activity class, so the launcher is whatever the manifest
        // declares rather than a fixed class.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(((TextView) main.findViewById(R.id.textViewAppVer)).getText());
        ListView list = (ListView) main.findViewById(R.id.ListView1);
        for (int position = 0; position < list.getCount(); position++) {
            System.out.println(position + ": " + list.getItemAtPosition(position));
        }
    }
}
