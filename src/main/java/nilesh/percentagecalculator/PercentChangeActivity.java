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

public class PercentChangeActivity extends c {
	TextView resultView;
	EditText fromField;
	EditText toField;
	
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
	/// Calculate the Change between 2 number
	/// </summary>
	public void Calculate(View v) {
		float from;
		float to;
		float result;
		String fromText;
		String toText;
		
		try {
			
			fromText = fromField.getText().toString();
			if (fromText.length() == 0) {
				showAlert("Please enter From Value");
				return;
			}
			from = Float.parseFloat(fromText);
			if (from <= 0.0) {
				showAlert("Please enter From Value");
				return;
			}
			
			
			toText = toField.getText().toString();
			if (toText.length() == 0) {
				showAlert("Please enter To Value");
				return;
			}
			to = Float.parseFloat(toText);
			// From must be positive, as it is the divisor, and to non-negative; the result may be
			// negative for a fall.
			if (to < 0.0) {
				showAlert("Please enter To Value");
				return;
			}
			
			// Worked example: from 50 to 65 gives 15 * 100 / 50 = 30; from 80 to 60 gives -25.
			result = ((to - from) * 100) / from;

			// The message reuses the typed text, not the parsed values.
			resultText = getResources().getString(R.string.msg_percent_change, fromText,
					toText, String.valueOf(result));
			
			resultView.setText(String.valueOf(result));

		} catch (Exception ex) {
			// Non-numeric input is logged here and an alert asks for a number; the result view
			// keeps its old value.
			Log.e("PC.PChange", "In the CalculatePercentIncrease()" + " Error:" + ex.getMessage());
			showAlert("Please enter a number");
		}
	}
	
	/// <summary>
	/// Reset the input and result fields
	/// </summary>
	public void Reset(View v) {
		fromField.setText("");
		toField.setText("");
		resultView.setText("");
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

			bodyText = getResources().getString(R.string.msg_body, resultText,
					appName, getResources().getString(R.string.webstoreapplink));

			ShareHelper.share(this,	getResources().getString(R.string.msg_subject, appName), bodyText);
			
			CalculatorApp.getTracker().a(
	                new f.a()
	                        .a("PC.PChange.ShareDetails")
	                        .b("PChange.ShareDetails")
	                        .c("PC.PChange")
	                        .a());

		} catch (Exception ex) {
			Log.e("PC.PChange", "Failed to share details. Error:" + ex.getMessage());
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_change);

        AdView avAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The null check lets a layout without an adView still open.
        if (avAdView != null) {
			avAdView.setVisibility(View.VISIBLE);
			avAdView.loadAd(adRequest);
		}
        
        fromField = findViewById(R.id.editTextAmount7);
        toField = findViewById(R.id.editTextAmount8);
        resultView = findViewById(R.id.textViewResult6);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.percent_change, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
        case android.R.id.home:
            x.a(this);
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
