/*
 * Creates the analytics tracker once when the process starts, publishes it through a static
 * getter, and installs a default uncaught-exception handler built from that tracker. It then turns
 * on activity tracking by adding the tracker to the analytics instance's list and registering
 * lifecycle callbacks with the application.
 */
package nilesh.percentagecalculator;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.a.d;
import com.google.android.gms.a.e;
import com.google.android.gms.a.i;

public class CalculatorApp extends Application {

	private static i tracker;
	private static e analytics; 
	
	/**
	 * Returns null until onCreate below has run; the activities read it after sharing a result.
	 */
	public static i getTracker() {
		return tracker; 
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		analytics = e.a(this);
		tracker = analytics.a("UA-XXXXXXXX-X");
		
		// report uncaught exceptions through the tracker
		synchronized (tracker) {
			// The null check stops a second run from wrapping the handler again; the current
			// default handler is read first so it can be passed into the new one.
			if (tracker.e == null) {
				Context context = tracker.g.a;
				Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
				tracker.e = new d(tracker, defaultHandler, context);
				Thread.setDefaultUncaughtExceptionHandler(tracker.e);
				tracker.b("Uncaught exceptions will be reported to Google Analytics");
			}
		}
		
		tracker.a = true;
		
		// track activities through the application's lifecycle callbacks
		i.a activityTracker = tracker.d;
        activityTracker.a = true;
        if (activityTracker.b < 0L && !activityTracker.a) {
        	e analyticsInstance = activityTracker.g.d();
        	analyticsInstance.b.remove(tracker.d);
        } else {
        	e analyticsInstance = activityTracker.g.d();
        	analyticsInstance.b.add(tracker.d);
        	Context context = analyticsInstance.f.a;
        	if (context instanceof Application) {
        		Application application = (Application) context;
        		// The flag makes sure the lifecycle callbacks are registered with the application
        		// only once.
        		if (!analyticsInstance.c) {
        			application.registerActivityLifecycleCallbacks(analyticsInstance.new b());
        			analyticsInstance.c = true;
        		}
        	}
        }
	}
}
