/*
 * Stand-in for the design library's snackbar manager (obfuscated names; the library can't be had
 * here): one snackbar shows at a time, the next waits, and each is dismissed when its time is up.
 */
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class o {

    private static final int TIMEOUT = 2;
    private static final o manager = new o();

    /** The lock for c and d. */
    public final Object a = new Object();
    /** Runs the timeouts on the main thread. */
    public final Handler b = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            synchronized (a) {
                if (message.obj == c || message.obj == d) {
                    a((o.b) message.obj, TIMEOUT);
                }
            }
            return true;
        }
    });
    /** The snackbar showing now. */
    public o.b c;
    /** The snackbar to show next. */
    public o.b d;

    public static o a() {
        return manager;
    }

    public boolean d(o.a callback) {
        return c != null && c.a == callback;
    }

    public boolean e(o.a callback) {
        return d != null && d.a == callback;
    }

    /** Schedules the record's timeout. */
    public void a(o.b record) {
        // Uses the duration as milliseconds as is; the library first turns its short and long
        // codes into times and schedules none for indefinite.
        b.sendMessageDelayed(Message.obtain(b, 0, record), record.b);
    }

    /** Dismisses the record through its callback; says whether it did. */
    public boolean a(o.b record, int event) {
        if (record.a == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        record.a.a(event);
        return true;
    }

    /** Makes the next record current, shows it and schedules its timeout. */
    public void b() {
        if (d != null) {
            c = d;
            d = null;
            c.a.a();
            // Scheduled on showing here; the library waits until the snackbar reports it is shown.
            a(c);
        }
    }

    /** Told by a snackbar that it is gone: a waiting next one is shown. */
    void c(o.a callback) {
        synchronized (a) {
            if (d(callback)) {
                c = null;
                b();
            }
        }
    }

    /** A snackbar as the manager sees it. */
    public interface a {
        void a();

        void a(int event);
    }

    /** A record: the snackbar's callback a and its duration b. */
    public static final class b {
        final o.a a;
        public int b;

        public b(int duration, o.a callback) {
            b = duration;
            a = callback;
        }
    }
}
