/*
 * Stand-in for the design library's snackbar (obfuscated names; the library can't be had here): a
 * bar at the bottom of the screen, shown and dismissed by the manager o through its callback e.
 */
package android.support.design.widget;

import android.support.design.internal.SnackbarContentLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class Snackbar {

    /** The snackbar's view; child 0 is its content. */
    public final ViewGroup c;
    /** How long it shows, in milliseconds. */
    public int d = 2750;
    /** The manager's handle on this snackbar: a() shows it, a(event) dismisses it. */
    public final o.a e = new o.a() {
        @Override
        public void a() {
            // Added at once with no slide-in animation, unlike the design library; removal below
            // is likewise immediate.
            screen.addView(c, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        @Override
        public void a(int event) {
            screen.removeView(c);
            o.a().c(this);
        }
    };
    private final ViewGroup screen;

    private Snackbar(ViewGroup screen, CharSequence text) {
        this.screen = screen;
        c = new FrameLayout(screen.getContext());
        c.setBackgroundColor(0xFF323232);
        c.addView(new SnackbarContentLayout(screen.getContext(), text));
    }

    /** A snackbar for the screen that holds the view. */
    public static Snackbar a(View view, CharSequence text) {
        return new Snackbar((ViewGroup) view.getRootView().findViewById(android.R.id.content), text);
    }
}
