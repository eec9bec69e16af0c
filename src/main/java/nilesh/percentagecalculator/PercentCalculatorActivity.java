/*
 * Computes a percentage of a value from two text fields, shows the result and keeps a formatted
 * sentence for sharing. Calculate validates both inputs and then fills the result view and
 * resultText. Reset clears every field and resultText. Share refuses to run until resultText is
 * set, then passes the sentence to the share helper and sends an analytics event. The fields are
 * bound in onCreate, so the handlers depend on it having run.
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

public class PercentCalculatorActivity extends c {
	TextView resultView;
	EditText percentInput;
	EditText valueInput;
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
	/// Calculate the Percent of the given Value
	/// </summary>
	public void Calculate(View v) {
		float percent;
		float value;
		float result;
		String percentText;
		String valueText;
		try {
			percentText = percentInput.getText().toString();
			if (percentText.length() == 0) {
				showAlert("Please enter Percent");
				return;
			}
			percent = Float.parseFloat(percentText);
			// Percent is accepted from 0 to 1000 inclusive; a negative or larger value gets the
			// same prompt as an empty field.
			if (percent < 0.0 || percent > 1000) {
				showAlert("Please enter Percent");
				return;
			}

			valueText = valueInput.getText().toString();
			if (valueText.length() == 0) {
				showAlert("Please enter Value");
				return;
			}
			value = Float.parseFloat(valueText);
			if (value < 0.0) {
				showAlert("Please enter Value");
				return;
			}

			// Example: percent 15 and value 200 give 15 * 200 / 100 = 30; percent 150 of 40 gives
			// 60.
			result = (percent * value) / 100;
			// The sentence uses the inputs as typed and the float's string for the result.
			resultText = getResources().getString(R.string.msg_percent_calculator,
											percentText, valueText,
											String.valueOf(result));

			// String.valueOf on a float always prints a decimal part, so 30 shows as 30.0.
			resultView.setText(String.valueOf(result));

		} catch (Exception ex) {
			// Non-numeric input reaches here: it is logged, an alert asks for a number and the
			// result view is unchanged.
			Log.e("Percent Calculator", "In the CalculateResult()" + " Error:" + ex.getMessage());
			showAlert("Please enter a number");
		}
	}

	/// <summary>
	/// Reset the input and result fields
	/// </summary>
	public void Reset(View v) {
		percentInput.setText("");
		valueInput.setText("");
		resultView.setText("");
		// Clearing resultText makes Share ask for a new calculation.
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
		// Any failure while building or sharing the message is only logged; the user sees no
		// alert.
		try {
			appName = getResources().getString(R.string.app_name);

			bodyText = getResources().getString(R.string.msg_body, resultText,
					appName, getResources().getString(R.string.webstoreapplink));

			ShareHelper.share(this,	getResources().getString(R.string.msg_subject, appName), bodyText);
			
			// The event is sent only after the share call returns; if sharing throws, no event is
			// recorded.
			CalculatorApp.getTracker().a(
	                new f.a()
	                        .a("PC.PC.ShareDetails")
	                        .b("PC.ShareDetails")
	                        .c("PC.PC")
	                        .a());


		} catch (Exception ex) {
			Log.e("PC.PC", "Failed to share details. Error:" + ex.getMessage());
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_calculator);
        
        AdView avAdView = findViewById(R.id.adView);        
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad view is optional in the layout; the ad loads only when it is present.
        if (avAdView != null) {
			avAdView.setVisibility(View.VISIBLE);
			avAdView.loadAd(adRequest);
		}
        
        percentInput = findViewById(R.id.editTextPercent);
        valueInput = findViewById(R.id.editTextValue1);
        resultView = findViewById(R.id.textViewResult);        
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.percentage_of_value, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
        // The up button is handled here and consumed; other items go to the superclass.
        case android.R.id.home:
            x.a(this);
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

}
