/*
 * Sets the activity_service_tax layout and passes its toolbar to d().a. It wires the floating
 * button so that each click builds a Snackbar with fixed placeholder text and hides its action
 * view. The click handler then updates the state held by o.a() while holding the lock on
 * manager.a, branching on manager.d and manager.e with the snackbar's callback.
 */
package nilesh.percentagecalculator;

import android.os.Bundle;
import android.support.design.internal.SnackbarContentLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.o;
import android.support.v7.app.c;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public class ServiceTaxActivity extends c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_tax);
        Toolbar toolbar = findViewById(R.id.toolbar);
        d().a(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snackbar = Snackbar.a(view, "Replace with your own action");
                // the action has no listener, so its view is hidden
                TextView actionView = ((SnackbarContentLayout) snackbar.c.getChildAt(0)).getActionView();
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                // hand the snackbar to the manager to be shown
                o manager = o.a();
                int duration = snackbar.d;
                o.a callback = snackbar.e;
                // The duration and callback are read before the lock is taken. Every read and
                // write of manager state below happens inside it.
                synchronized (manager.a) {
                    if (manager.d(callback)) {
                        manager.c.b = duration;
                        manager.b.removeCallbacksAndMessages(manager.c);
                        manager.a(manager.c);
                    } else {
                        if (manager.e(callback)) {
                            manager.d.b = duration;
                        } else {
                            manager.d = new o.b(duration, callback);
                        }
                        // manager.c is set to null and manager.b() is called only when manager.c
                        // is already null or manager.a(manager.c, 4) returns false.
                        if (manager.c == null || !manager.a(manager.c, 4)) {
                            manager.c = null;
                            manager.b();
                        }
                    }
                }
            }
        });
    }
}
