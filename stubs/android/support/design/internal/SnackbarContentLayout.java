/*
 * Stand-in for the design library's snackbar content (the library can't be had here): the message
 * and, beside it, the action's view.
 */
package android.support.design.internal;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {

    private final TextView actionView;

    public SnackbarContentLayout(Context context, CharSequence message) {
        super(context);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Here a TextView; the design library's getActionView returns a Button.
        actionView = new TextView(context);
        actionView.setTextColor(Color.YELLOW);
        addView(actionView);
    }

    public TextView getActionView() {
        return actionView;
    }
}
