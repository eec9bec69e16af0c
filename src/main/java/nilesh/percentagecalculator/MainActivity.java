/*
 * Builds the launcher screen: it initializes the mobile ads settings once per process, loads a
 * banner, shows the app version and lists the calculators from a string array, opening the
 * matching activity when a row is tapped. The options menu opens store pages, shares the app as
 * text or starts a feedback email. Row positions are tied to the order of the actions_array
 * resource, so the switch in the click listener and that array must change together.
 */
package nilesh.percentagecalculator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v7.app.c;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.c.dc;
import com.google.android.gms.c.ir;
import com.google.android.gms.c.jo;
import com.google.android.gms.c.jo$1;
import com.google.android.gms.c.ur;
import nilesh.util.ShareHelper;

public class MainActivity extends c {
	ListView actionList;
	String[] actions;

	/**
	 * Reads versionName from the package manager; if the package lookup fails it returns an empty
	 * string, so the version label and the feedback subject can still be built.
	 */
	private String getVersionName() {
		String versionName = "";

		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}

		return versionName;
	}

	/**
	 * Starts the given activity with an explicit intent; each list row uses it.
	 */
	public final void openActivity(Class<?> activityClass) {
		Intent myIntent = new Intent(this, activityClass);
		startActivity(myIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// initialize the mobile ads settings once per process
		Context applicationContext = this.getApplicationContext();
		jo adsSettingManager = jo.a();
		// Locking on the manager's shared lock and checking b for null means only the first
		// creation of this activity in a process initializes the ads settings; later creations,
		// such as after a rotation, skip the block.
		synchronized (jo.a) {
			if (adsSettingManager.b == null) {
				if (applicationContext == null) {
					// Checked only on that first initialization; once b is set the context is not
					// looked at again.
					throw new IllegalArgumentException("Context cannot be null.");
				}
				try {
					adsSettingManager.b = ir.b().a(applicationContext);
					adsSettingManager.b.b();
					adsSettingManager.b.a("ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX",
							com.google.android.gms.b.b.a(new jo$1(adsSettingManager, applicationContext)));
				} catch (RemoteException e) {
					// If the first call fails, b stays null and the next creation tries again; if
					// a later call fails, b is already set and no retry happens.
					ur.c("MobileAdsSettingManager initialization failed", e);
				}
			}
		}

		AdView avAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The layout may lack an ad view, so the ad loads only when one is found.
		if (avAdView != null) {
			avAdView.setVisibility(View.VISIBLE);
			avAdView.loadAd(adRequest);
		}

		// The version name, or an empty string when the lookup failed, is formatted into the
		// application_version string.
		String versionLabel = getString(R.string.application_version,
				getVersionName());
		TextView txtView = findViewById(R.id.textViewAppVer);
		txtView.setText(versionLabel);

		actions = getResources().getStringArray(R.array.actions_array);
	 
	    // Each array entry is shown in the view with id text inside the selectionlist row layout.
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
	    	R.layout.selectionlist,
	        R.id.text, actions);

	    actionList = findViewById(R.id.ListView1); 
	    
	    actionList.setAdapter(adapter);
	    
	    actionList.setOnItemClickListener( new AdapterView.OnItemClickListener() {
	        @Override
	        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	            // The position is the row index in actions_array: 0 opens the percentage
	            // calculator and so on up to 8, the product quantity comparison; any other
	            // position does nothing.
	            switch (position) {
	                case 0: // percentage calculator
	                	openActivity(PercentCalculatorActivity.class);
	                    break;
	                case 1: // percent increase
	                	openActivity(PercentIncreaseActivity.class);
	                    break;
	                case 2: // percent decrease
	                	openActivity(PercentDecreaseActivity.class);
	                    break;
	                case 3: // what percent of
	                	openActivity(WhatPercentOfActivity.class);
	                    break;
	                case 4: // percent margin
	                	openActivity(PercentMarginActivity.class);
	                    break;
	                case 5: // percent change
	                	openActivity(PercentChangeActivity.class);
	                    break;
	                case 6:
	                	openActivity(DiscountCalculatorActivity.class);
	                    break;
                    case 7:
                        openActivity(TipCalculatorActivity.class);
                        break;
                    case 8:
                        openActivity(ProductQuantityCompareActivity.class);
                        break;
	            }

	        }
	      });
	    
	    this.firebaseAnalytics = dc.a(this).g;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
		// Tries the app store developer link first; if no activity can handle it, the web store
		// link is opened instead and the failure is logged.
		case R.id.more_apps:
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(
								R.string.appstoredeveloperlink))));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(
								R.string.webstoredeveloperlink))));

				Log.e("EMI", "Show more apps failed :" + anfe.getMessage());
			}
			break;

		// The body is the subject text followed by the web store link, a newline and the help
		// text; any failure is only logged.
		case R.id.share_this_app:
			try {
				String bodyStart = getResources().getString(
						R.string.email_body_subject);
				String appLink = getResources().getString(
						R.string.webstoreapplink);
				String appHelp = getResources().getString(R.string.app_help);
				String emailbody = bodyStart + appLink + "\n" + appHelp;

				String emailsubject = "Download Mobile Apps '"
						+ getResources().getString(R.string.app_name)
						+ "'  on your mobile";

				ShareHelper.share(this, emailsubject, emailbody);

			} catch (Exception ex) {
				Log.e("EMI", "Share the app failed :" + ex.getMessage());
			}
			break;

		// Same fallback as more_apps, but with the app's own store link.
		case R.id.rate_the_app:
			try {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(
								R.string.appstoreapplink))));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(getResources().getString(
								R.string.webstoreapplink))));

				Log.e("EMI", "Rate the app failed :" + anfe.getMessage());
			}
			break;
		case R.id.feedback:
			try {
				String recipient = "feedback@apps.example";
				String subject = getResources().getString(
						R.string.msg_email_subject_feedback,
						getResources().getString(
								R.string.app_name),
						getVersionName());
				String body = "";

				// Builds a send intent with a recipient, a subject made from the app name and
				// version, and an empty body, then lets the user choose an email app.
				Intent emailIntent = new Intent(
						Intent.ACTION_SEND);
				emailIntent.setData(Uri
						.parse("mailto:"));
				emailIntent.putExtra(
						android.content.Intent.EXTRA_EMAIL,
						new String[] { recipient });
				emailIntent.putExtra(
						android.content.Intent.EXTRA_SUBJECT, subject);
				emailIntent.putExtra(
						android.content.Intent.EXTRA_TEXT, body);
				emailIntent.setType("message/rfc822");
				startActivity(Intent.createChooser(emailIntent,
						"Email"));
			} catch (Exception ex) {
				Log.e("EMI", "Send Feedback failed :" + ex.getMessage());
			}
			break;
		// Items not handled here return false without calling the superclass; handled ones break
		// out to return true.
		default:
			return false;
		}

		return true;
	}
	
    private com.google.firebase.a.a firebaseAnalytics;
}
