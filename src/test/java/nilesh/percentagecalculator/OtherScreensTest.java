/*
 * Robolectric checks of two screens outside the calculator list; shown collects the views whose
 * text contains a string. The service tax test follows a snackbar from the fab's click to its
 * timed removal by advancing the main looper's clock.
 */
package nilesh.percentagecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.internal.SnackbarContentLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static ArrayList<View> shown(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    @Test
    public void serviceTaxShowsItsToolbarAndASnackbarThatHidesAgain() {
        ServiceTaxActivity screen = Robolectric.buildActivity(ServiceTaxActivity.class).setup().get();
        assertNotNull(screen.getActionBar());
        assertEquals("Percentage Calculator", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
        View root = screen.getWindow().getDecorView();
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        // The count before the click; the snackbar adds one child at this index.
        int views = content.getChildCount();

        screen.findViewById(R.id.fab).performClick();
        ArrayList<View> message = shown(root, "Replace with your own action");
        assertEquals(1, message.size());
        assertTrue(message.get(0).isShown());
        assertEquals(views + 1, content.getChildCount());
        // That child is the snackbar's frame, whose first child holds the message and the action
        // view.
        SnackbarContentLayout bar = (SnackbarContentLayout) ((ViewGroup) content.getChildAt(views)).getChildAt(0);
        assertEquals(View.GONE, bar.getActionView().getVisibility());

        // Five seconds of main-looper time passes the snackbar's timeout, so both its message and
        // its child of the content view must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, shown(root, "Replace with your own action").size());
        assertEquals(views, content.getChildCount());
    }

    @Test
    public void profitMarginShowsItsLayout() {
        ProfitMarginActivity screen = Robolectric.buildActivity(ProfitMarginActivity.class).setup().get();
        // The layout must show this text exactly once.
        assertEquals(1, shown(screen.getWindow().getDecorView(), "Profit margin").size());
    }
}
