/*
 * Reduces an amount by a given percent, shows the result and keeps a sentence for sharing.
 * Calculate checks the amount and then the percent, stopping with an alert at the first bad field.
 * A successful run sets resultText, which Share requires and Reset clears. Share builds the
 * message from resources, hands it to the share helper and records an analytics event.
 */
package nilesh.percentagecalculator;

import android.os.Bundle;
import android.support.v4.b.x;
import android.support.v7.app.c;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.a.f;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import nilesh.util.MessageDialog;
import nilesh.util.ShareHelper;

public class PercentDecreaseActivity extends c {
	TextView resultView;
	EditText amountField;
	EditText percentField;
	/**
	 * Null until Calculate succeeds and again after Reset; Share then asks for a calculation.
	 */
	String resultText;
	
	/// <summary>
	/// Show the Dialog Box for Alerts
	/// </summary>
	private void showAlert(String message) {
		MessageDialog messageDialog = new MessageDialog(this, message);
		messageDialog.dialog.show();
	}
	
	/// <summary>
	/// Calculate the Percent Decrease of an Amount for the given Percent
	/// </summary>
	public void Calculate(View v) {
		float amount;
		float percent;
		float result;
		String amountText;
		String percentText;
		try {
			
			amountText = amountField.getText().toString();
			if (amountText.length() == 0) {
				showAlert("Please enter amount");
				return;
			}
			amount = Float.parseFloat(amountText);
			// Zero is allowed for the amount; only negative values are rejected.
			if (amount < 0.0) {
				showAlert("Please enter amount");
				return;
			}
			
			
			percentText = percentField.getText().toString();
			if (percentText.length() == 0) {
				showAlert("Please enter Percent");
				return;
			}
			percent = Float.parseFloat(percentText);			
			// Percent may go up to 1000, so the result can be negative.
			if (percent < 0.0  || percent > 1000) {
				showAlert("Please enter Percent");
				return;
			}
			
			
			// Example: amount 200 and percent 15 give 200 - 30 = 170; percent 150 gives 200 - 300
			// = -100.
			result = amount - (percent * amount / 100);
			
			// resultText is set only after both checks pass, so a rejected input leaves the
			// previous sentence in place for Share.
			resultText = getResources().getString(R.string.msg_percent_decrease, amountText,
					percentText, String.valueOf(result));
			
			resultView.setText(String.valueOf(result));

		} catch (Exception ex) {
			// Non-numeric input is logged here and an alert asks for a number; the result view
			// keeps its old value.
			Log.e("PC.PDecrease", "In the CalculatePercentDecrease()" + " Error:" + ex.getMessage());
			showAlert("Please enter a number");
		}
	}
	
	/// <summary>
	/// Reset the input and result fields
	/// </summary>
	public void Reset(View v) {
		amountField.setText("");
		percentField.setText("");
		resultView.setText("");
		// Setting resultText to null is what stops Share from sending a result that has been
		// cleared.
		resultText = null;
	}
	
	/// <summary>
	/// Share the calculated result
	/// </summary>
	public void Share(View v) {
		if (resultText == null) {
			showAlert("Please calculate first");
			return;
		}
		String appName = "";
		String bodyText = "";
		
		try {
			appName = getResources().getString(R.string.app_name);

			// msg_body receives the stored sentence, the app name and the web store link, in that
			// order.
			bodyText = getResources().getString(R.string.msg_body, resultText,
					appName, getResources().getString(R.string.webstoreapplink));

			ShareHelper.share(this,	getResources().getString(R.string.msg_subject, appName), bodyText);
			
			// Reached only when the share call returned without throwing; a failure here is logged
			// by the same catch.
			CalculatorApp.getTracker().a(
	                new f.a()
	                        .a("PC.PDecrease.ShareDetails")
	                        .b("PDecrease.ShareDetails")
	                        .c("PC.PDecrease")
	                        .a());

		} catch (Exception ex) {
			Log.e("PC.PDecrease", "Failed to share details. Error:" + ex.getMessage());
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_decrease);
        
        AdView avAdView = findViewById(R.id.adView);        
        AdRequest adRequest = new AdRequest.Builder().build();
        if (avAdView != null) {
			avAdView.setVisibility(View.VISIBLE);
			avAdView.loadAd(adRequest);
		}
        
        // These ids must match the views in activity_percent_decrease, or the handlers will find
        // null fields.
        amountField = findViewById(R.id.editTextAmount2);
        percentField = findViewById(R.id.editTextPercent2);
        resultView = findViewById(R.id.textViewResult2);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.percent_decrease, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
        // The home item is consumed here; every other item goes to the superclass.
        case android.R.id.home:
            x.a(this);
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

}
