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

public class DiscountCalculatorActivity extends c {
	TextView finalPriceView;
	TextView discountView;
	EditText amountField;
	EditText percentField;
	
	/**
	 * Null until Calculate succeeds and again after Reset; Share then asks for a calculation.
	 */
	String lastResult;

	/// <summary>
	/// Show the Dialog Box for Alerts
	/// </summary>
	private void showAlert(String message) {
		MessageDialog messageDialog = new MessageDialog(this, message);
		messageDialog.dialog.show();
	}
	
	/// <summary>
	/// Calculate the Discount on an Amount for the given Percent
	/// </summary>
	public void Calculate(View v) {
		float amount;
		float percent;
		float finalPrice;
		float discount;
		String amountText;
		String percentText;
		
		try {

			amountText = amountField.getText().toString();
			if (amountText.length() == 0) {
				showAlert("Please enter amount");
				return;
			}
			// Non-numeric text throws here and lands in the catch below, which logs it and alerts.
			amount = Float.parseFloat(amountText);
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
			// Capping at 100 keeps the discount no larger than the amount, so the final price
			// stays non-negative.
			if (percent < 0.0 || percent > 100) {
				showAlert("Please enter Percent between o and 100");
				return;
			}
			
			// Worked example: amount 200, percent 15 gives finalPrice = 200 - 30 = 170
			// and discount = 30.
			finalPrice = amount - (percent * amount / 100);
			discount = amount - finalPrice;
			
			// The message reuses the text as typed, not the parsed numbers, so "050" appears as
			// entered.
			lastResult = getResources().getString(R.string.msg_percent_discount, amountText,
					percentText, String.valueOf(discount));
			
			discountView.setText(String.valueOf(discount));
			finalPriceView.setText(String.valueOf(finalPrice));
			
		} catch (Exception ex) {
			// Non-numeric text lands here: an alert asks for a number and the views keep their
			// earlier values.
			Log.e("PC.PDiscount", "In the CalculateDiscountCalculator()" + " Error:" + ex.getMessage());
			showAlert("Please enter a number");
		}
	}

	/// <summary>
	/// Reset the input and result fields
	/// </summary>
	public void Reset(View v) {
		amountField.setText("");
		percentField.setText("");
		discountView.setText("");
		finalPriceView.setText("");
		lastResult = null;
	}

	/// <summary>
	/// Share the calculated result
	/// </summary>
	public void Share(View v) {
		if (lastResult == null) {
			showAlert("Please calculate first");
			return;
		}
		String appName = "";
		String bodyText = "";
		try {
			appName = getResources().getString(R.string.app_name);

			bodyText = getResources().getString(R.string.msg_body, lastResult,
					appName, getResources().getString(R.string.webstoreapplink));

			ShareHelper.share(this,
					getResources().getString(R.string.msg_subject, appName),
					bodyText);

			CalculatorApp.getTracker().a(
	                new f.a()
	                        .a("PC.PDiscount.ShareDetails")
	                        .b("PDiscount.ShareDetails")
	                        .c("PC.PDiscount")
	                        .a());

		} catch (Exception ex) {
			Log.e("PC.PDiscount", "Failed to share details. Error:" + ex.getMessage());
		}
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_calculator);
        
        AdView avAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The null check lets a layout without an adView still open.
        if (avAdView != null) {
			avAdView.setVisibility(View.VISIBLE);
			avAdView.loadAd(adRequest);
		}
        
        amountField = findViewById(R.id.editTextAmount3);
        percentField = findViewById(R.id.editTextPercent3);
        discountView = findViewById(R.id.textViewResult3);        
        finalPriceView = findViewById(R.id.textViewResult4);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        
        getMenuInflater().inflate(R.menu.percent_discount, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        
        switch (id) {
        // Only the Up/Home button is handled here; every other item goes to the superclass.
        case android.R.id.home:
            x.a(this);
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }
}
