/*
 * Robolectric tests that work each calculator screen as a user would, checking results, alerts,
 * sharing, reset and Up navigation. open builds and fully starts a fresh activity, type replaces
 * an EditText's text, tap clicks the first Button showing a label, and text reads a TextView back;
 * calculate chains these for two-input screens. assertShares taps Share, unwraps the chooser and
 * checks the tracker's lines through MainScreenTest.logged, while assertAlert reads and dismisses
 * the latest recorded AlertDialog.
 */
package nilesh.percentagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views, listeners and menus exist before anything is typed or tapped.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen, types its two fields and taps Calculate. */
    private static <T extends Activity> T calculate(Class<T> type, int field1, String text1, int field2, String text2) {
        T screen = open(type);
        type(screen, field1, text1);
        type(screen, field2, text2);
        tap(screen, "Calculate");
        return screen;
    }

    /**
     * A wrong id gives a NullPointerException, and a view that isn't an EditText gives a
     * ClassCastException, rather than an assertion message.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static void tap(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<View>();
        // Matching ignores case and accepts contained text, so several views can match a label;
        // matches that are not Buttons are passed over and only the first Button found is clicked.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    private static void assertAlert(String message) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(message, shadowOf(alert).getMessage().toString());
        // Dismissing it matters: if the next expected alert is never raised, this old dialog is
        // read again and isShowing fails.
        alert.dismiss();
    }

    /** Share sends the result sentence, then the tracker logs the screen's event. */
    private static void assertShares(Activity screen, String result, String category, String action, String label) {
        tap(screen, "Share");
        // Pops the oldest started intent not yet read, so Share must be the first thing on this
        // screen to start an activity.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("A result from Percentage Calculator", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text must be the msg_body format filled with the result sentence, the app name and
        // the web store link, in that order.
        assertEquals(screen.getString(R.string.msg_body, result, "Percentage Calculator",
                screen.getString(R.string.webstoreapplink)), shared.getStringExtra(Intent.EXTRA_TEXT));
        // Each piece is searched for in any Analytics line, so the three need not come from one
        // hit.
        assertTrue(MainScreenTest.logged("category=" + category));
        assertTrue(MainScreenTest.logged("action=" + action));
        assertTrue(MainScreenTest.logged("label=" + label));
    }

    @Test
    public void percentageCalculator() {
        PercentCalculatorActivity screen = calculate(PercentCalculatorActivity.class,
                R.id.editTextPercent, "25", R.id.editTextValue1, "80");
        // 25% of 80: 25 / 100 × 80 = 20, shown as a double, hence 20.0.
        assertEquals("20.0", text(screen, R.id.textViewResult));
        // This screen logs under the PC.PC names, which the what-percent, tip and compare tests
        // below expect too.
        assertShares(screen, "25% of 80 is 20.0.", "PC.PC.ShareDetails", "PC.ShareDetails", "PC.PC");
    }

    @Test
    public void percentIncrease() {
        PercentIncreaseActivity screen = calculate(PercentIncreaseActivity.class,
                R.id.editTextAmount2, "200", R.id.editTextPercent2, "15");
        // 200 + 200 × 15 / 100 = 230.0; the decrease test takes the same 30 off for 170.0.
        assertEquals("230.0", text(screen, R.id.textViewResult2));
        assertShares(screen, "200 increased by 15% is 230.0.",
                "PC.PIncrease.ShareDetails", "PIncrease.ShareDetails", "PC.PIncrease");
    }

    @Test
    public void percentDecrease() {
        PercentDecreaseActivity screen = calculate(PercentDecreaseActivity.class,
                R.id.editTextAmount2, "200", R.id.editTextPercent2, "15");
        assertEquals("170.0", text(screen, R.id.textViewResult2));
        assertShares(screen, "200 decreased by 15% is 170.0.",
                "PC.PDecrease.ShareDetails", "PDecrease.ShareDetails", "PC.PDecrease");
    }

    @Test
    public void whatPercentOf() {
        WhatPercentOfActivity screen = calculate(WhatPercentOfActivity.class,
                R.id.editTextAmount4, "30", R.id.editTextAmount5, "120");
        // 30 / 120 × 100 = 25.0: the first value as a percentage of the second.
        assertEquals("25.0", text(screen, R.id.textViewResult4));
        assertShares(screen, "30 is 25.0% of 120.", "PC.PC.ShareDetails", "PC.ShareDetails", "PC.PC");
    }

    @Test
    public void percentMargin() {
        PercentMarginActivity screen = calculate(PercentMarginActivity.class,
                R.id.editTextAmount6, "80", R.id.editTextPercent6, "20");
        // The asserted 100.0 fits a margin on the selling price: 80 / (1 − 20 / 100) = 100.0, with
        // the difference 100 − 80 = 20.0 in a second result view.
        assertEquals("100.0", text(screen, R.id.textViewResult6));
        assertEquals("20.0", text(screen, R.id.textViewResult2));
        assertShares(screen, "A cost of 80 at a margin of 20% sells for 100.0.",
                "PC.PMargin.ShareDetails", "PMargin.ShareDetails", "PC.PMargin");
    }

    @Test
    public void percentChange() {
        PercentChangeActivity screen = calculate(PercentChangeActivity.class,
                R.id.editTextAmount7, "50", R.id.editTextAmount8, "65");
        // (65 − 50) / 50 × 100 = 30.0: the change relative to the first value.
        assertEquals("30.0", text(screen, R.id.textViewResult6));
        assertShares(screen, "From 50 to 65 is a change of 30.0%.",
                "PC.PChange.ShareDetails", "PChange.ShareDetails", "PC.PChange");
    }

    @Test
    public void discount() {
        DiscountCalculatorActivity screen = calculate(DiscountCalculatorActivity.class,
                R.id.editTextAmount3, "200", R.id.editTextPercent3, "15");
        // 200 × 15 / 100 = 30.0 off, leaving 170.0.
        assertEquals("30.0", text(screen, R.id.textViewResult3));
        assertEquals("170.0", text(screen, R.id.textViewResult4));
        assertShares(screen, "15% off 200 is a discount of 30.0.",
                "PC.PDiscount.ShareDetails", "PDiscount.ShareDetails", "PC.PDiscount");
    }

    @Test
    public void tipSplitAmongTheMembersPicked() {
        TipCalculatorActivity screen = open(TipCalculatorActivity.class);
        type(screen, R.id.editTextAmount1, "80");
        type(screen, R.id.editTextPercent2, "15");
        ((Spinner) screen.findViewById(R.id.member_spinner)).setSelection(3);
        tap(screen, "Calculate");
        assertEquals("12.0", text(screen, R.id.textViewResult1));
        assertEquals("92.0", text(screen, R.id.textViewResult2));
        assertEquals("23.0", text(screen, R.id.textViewResult3));
        assertShares(screen, "On a bill of 80 the tip is 12.0, 92.0 in all.",
                "PC.PC.ShareDetails", "PC.ShareDetails", "PC.PC");
    }

    private static ProductQuantityCompareActivity compare(String qty1, String price1, String qty2, String price2) {
        ProductQuantityCompareActivity screen = open(ProductQuantityCompareActivity.class);
        type(screen, R.id.editTextValue1, qty1);
        type(screen, R.id.editTextValue2, price1);
        type(screen, R.id.editTextValue3, qty2);
        type(screen, R.id.editTextValue4, price2);
        tap(screen, "Calculate");
        return screen;
    }

    private static void assertMarked(Activity screen, boolean product1) {
        assertEquals(product1, screen.findViewById(R.id.imageViewProduct1).getVisibility() == View.VISIBLE);
        assertEquals(!product1, screen.findViewById(R.id.imageViewProduct2).getVisibility() == View.VISIBLE);
    }

    @Test
    public void productCompareMarksTheBetterBuy() {
        // Unit prices are 50 / 500 = 0.1 and 20 / 300 ≈ 0.067, so product 2 is marked; the saving,
        // 10.0, is what 300 units cost at product 1's rate, 30, less 20.
        ProductQuantityCompareActivity screen = compare("500", "50", "300", "20");
        assertMarked(screen, false);
        assertEquals("Buy product 2 and save 10.0.", text(screen, R.id.textViewResult));
        assertShares(screen, "Product 1: 500.0 for 50.0. Product 2: 300.0 for 20.0. Buy product 2 and save 10.0.",
                "PC.PC.ShareDetails", "PC.ShareDetails", "PC.PC");
    }

    @Test
    public void productCompareMarksProductOneWhenItIsTheBetterOrSmallerEqualBuy() {
        // Here product 1 is cheaper, 0.08 against 0.1 per unit; 500 units at 0.1 cost 50, less 40
        // gives the same 10.0.
        ProductQuantityCompareActivity screen = compare("500", "40", "300", "30");
        assertMarked(screen, true);
        assertEquals("Buy product 1 and save 10.0.", text(screen, R.id.textViewResult));

        // Both cost 0.1 per unit, so neither saves; product 1 is still marked and the buy-any
        // message takes the place of a saving.
        screen = compare("100", "10", "200", "20");
        assertMarked(screen, true);
        assertEquals(screen.getString(R.string.msg_buy_any_p1), text(screen, R.id.textViewResult));
    }

    @Test
    public void anEmptyOrOutOfRangeFieldAlertsAndLeavesTheResult() {
        PercentCalculatorActivity percent = open(PercentCalculatorActivity.class);
        // Both fields are empty, yet only Percent is named: the percent field is checked before
        // the value field.
        tap(percent, "Calculate");
        assertAlert("Please enter Percent");
        type(percent, R.id.editTextPercent, "25");
        tap(percent, "Calculate");
        assertAlert("Please enter Value");
        type(percent, R.id.editTextValue1, "80");
        // A valid pair with no alert expected; it produces the 20.0 that the refused tap below
        // must leave in place.
        tap(percent, "Calculate");
        type(percent, R.id.editTextPercent, "1001");
        // 1001 is refused with the same message as an empty percent, and the previous result is
        // not cleared.
        tap(percent, "Calculate");
        assertAlert("Please enter Percent");
        assertEquals("20.0", text(percent, R.id.textViewResult));

        PercentMarginActivity margin = calculate(PercentMarginActivity.class,
                R.id.editTextAmount6, "80", R.id.editTextPercent6, "101");
        // A margin of 101 is refused before any result is written, so the result view keeps its
        // empty text.
        assertAlert("Please enter margin between o and 100");
        assertEquals("", text(margin, R.id.textViewResult6));

        DiscountCalculatorActivity discount = calculate(DiscountCalculatorActivity.class,
                R.id.editTextAmount3, "200", R.id.editTextPercent3, "101");
        assertAlert("Please enter Percent between o and 100");
        assertEquals("", text(discount, R.id.textViewResult3));
    }

    @Test
    public void resetClearsTheFieldsResultsAndMembers() {
        TipCalculatorActivity screen = open(TipCalculatorActivity.class);
        type(screen, R.id.editTextAmount1, "80");
        type(screen, R.id.editTextPercent2, "15");
        Spinner members = (Spinner) screen.findViewById(R.id.member_spinner);
        members.setSelection(3);
        tap(screen, "Calculate");
        // Reset must undo Calculate entirely: both inputs, all three results and the member
        // spinner back to position 0.
        tap(screen, "Reset");
        for (int view : new int[] {R.id.editTextAmount1, R.id.editTextPercent2,
                R.id.textViewResult1, R.id.textViewResult2, R.id.textViewResult3}) {
            assertEquals("", text(screen, view));
        }
        assertEquals(0, members.getSelectedItemPosition());
    }

    @Test
    public void everyCalculatorGoesUpToTheMainList() {
        // Every calculator must show Up and, on the home item, start MainActivity with CLEAR_TOP
        // and finish, so Up returns to the existing list instead of stacking a new one.
        for (Class<?> type : MainScreenTest.CALCULATORS) {
            Activity screen = open(type.asSubclass(Activity.class));
            assertTrue(type.getName(), (screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
            Intent up = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertTrue(screen.isFinishing());
        }
    }
}
