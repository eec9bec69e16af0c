/*
 * Robolectric tests of the launcher list screen and of the application's crash handling. main is a
 * fully started MainActivity made anew for each test; menu clicks an options item and pops the
 * intent it started, and logged searches the Analytics log tag, also used by CalculatorsTest.
 * CALCULATORS fixes the expected list order and is shared with CalculatorsTest's Up-navigation
 * test.
 */
package nilesh.percentagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.c.jo;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The calculators in the order of the main list. */
    static final Class<?>[] CALCULATORS = {PercentCalculatorActivity.class, PercentIncreaseActivity.class,
            PercentDecreaseActivity.class, WhatPercentOfActivity.class, PercentMarginActivity.class,
            PercentChangeActivity.class, DiscountCalculatorActivity.class, TipCalculatorActivity.class,
            ProductQuantityCompareActivity.class};

    /**
     * A field initializer: JUnit makes a new test instance per test method, so each test gets its
     * own started screen.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * True on the first Analytics line containing the text; false when none does, including when
     * nothing was logged.
     */
    static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private Intent menu(int itemId) {
        // The item must be handled; the intent read next is null if it started nothing.
        assertTrue(shadowOf(main).clickMenuItem(itemId));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startShowsVersionAndCalculatorsAndSetsUpAdsAndTracking() {
        assertEquals("Version 1.0", ((TextView) main.findViewById(R.id.textViewAppVer)).getText().toString());
        ListView list = (ListView) main.findViewById(R.id.ListView1);
        assertEquals(9, list.getCount());
        assertEquals("Percentage calculator", list.getItemAtPosition(0));
        assertEquals("Product compare", list.getItemAtPosition(8));
        assertEquals("Ad", ((TextView) main.findViewById(R.id.adView)).getText().toString());
        assertTrue(logged(MainActivity.class.getName()));

        Object settings = jo.a().b;
        // The value must exist after one start, and a second MainActivity start must leave the
        // very same object rather than replace it.
        assertNotNull(settings);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(settings, jo.a().b);
    }

    @Test
    public void anUncaughtExceptionIsReportedThenHandedToThePreviousHandler() {
        // The previous default handler is restored in finally, so a failure here doesn't leave the
        // recording lambda installed for later tests.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
        try {
            ((CalculatorApp) RuntimeEnvironment.getApplication()).onCreate();
            RuntimeException crash = new RuntimeException("crash on purpose");
            // The exception is handed straight to the default handler, not thrown, so no thread
            // dies.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertTrue(logged("crash on purpose"));
            // The crash must reach the recording handler exactly once and unchanged.
            assertEquals(List.of(crash), handedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void eachEntryOpensItsCalculator() {
        ListView list = (ListView) main.findViewById(R.id.ListView1);
        for (int position = 0; position < CALCULATORS.length; position++) {
            // A null view still reaches the list's item listener with the position and id.
            list.performItemClick(null, position, position);
            assertEquals(CALCULATORS[position].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void moreAppsAndRateOpenTheStoreLinks() {
        assertEquals(main.getString(R.string.appstoredeveloperlink), menu(R.id.more_apps).getDataString());
        assertEquals(main.getString(R.string.appstoreapplink), menu(R.id.rate_the_app).getDataString());
    }

    @Test
    public void moreAppsAndRateFallBackToTheWebWhenNoAppTakesTheStoreLink() {
        // With checking on, starting an intent nothing resolves throws ActivityNotFoundException;
        // only the two web links are registered, so the store links fail and each item must fall
        // back to its web link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int link : new int[] {R.string.webstoredeveloperlink, R.string.webstoreapplink}) {
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(link))), new ResolveInfo());
        }
        assertEquals(main.getString(R.string.webstoredeveloperlink), menu(R.id.more_apps).getDataString());
        assertEquals(main.getString(R.string.webstoreapplink), menu(R.id.rate_the_app).getDataString());
    }

    @Test
    public void shareThisAppOffersTheAppLink() {
        Intent shared = menu(R.id.share_this_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Download Mobile Apps 'Percentage Calculator'  on your mobile",
                shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is email_body_subject joined directly to the web link, then a newline and
        // app_help.
        assertEquals(main.getString(R.string.email_body_subject) + main.getString(R.string.webstoreapplink)
                + "\n" + main.getString(R.string.app_help), shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackWritesAnEmailToTheDeveloper() {
        Intent chooser = menu(R.id.feedback);
        assertEquals("Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@apps.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback on Percentage Calculator, version 1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
