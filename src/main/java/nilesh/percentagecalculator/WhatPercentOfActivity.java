/*
 * Works out what percent one value is of a total. Calculate reads the value and the total, checks
 * them, and writes value / total × 100 to the result view. It also keeps a formatted summary in
 * shareText. Share needs that summary and sends it with a subject and body from string resources,
 * then passes a value built from f.a to CalculatorApp.getTracker(). Reset blanks both inputs and
 * the result and sets shareText back to null, so Share alerts until the next calculation. onCreate
 * binds the three views and loads the banner ad when the layout has one.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import nilesh.util.MessageDialog;
import nilesh.util.ShareHelper;

public class WhatPercentOfActivity extends c {

    EditText valueInput;
    EditText totalInput;
    TextView percentResultView;

    /**
     * This is null before the first successful Calculate and after Reset, and Share refuses while
     * it is null.
     */
    String shareText;

    private void showAlert(String errorMsg) {
        MessageDialog dialog = new MessageDialog(this,errorMsg);
        dialog.dialog.show();
    }
    public void Calculate(View view) {
        try {
            String inputText = valueInput.getText().toString();
            float amount;
            // Every field check here alerts "Please enter amount", so the message does not say
            // which of the two fields failed.
            if (inputText.length() == 0) {
                showAlert("Please enter amount");
                return;
            }
            amount = Float.parseFloat(inputText);
            // Zero passes this check, so a value of 0 gives 0.0 percent.
            if(amount < 0) {
                showAlert("Please enter amount");
                return;
            }
            inputText = totalInput.getText().toString();
            float total;
            if (inputText.length() == 0) {
                showAlert("Please enter amount");
                return;
            }
            total = Float.parseFloat(inputText);
            // The total is the divisor, so it must be above 0.
            if(total<=0){
                showAlert("Please enter amount");
                return;
            }
            // Example: 30 of 120 gives 25.0. There is no upper limit, so 150 of 100 gives 150.0.
            float percent = (amount / total)*100;
            // shareText keeps the raw input strings with the formatted percent. It is null until a
            // calculation succeeds, and Reset clears it.
            shareText = getResources().getString(R.string.msg_what_percentage_of,
                    valueInput.getText().toString(),totalInput.getText().toString(),String.valueOf(percent));

            percentResultView.setText(String.valueOf(percent));
        }
        catch(Exception ex) {
            // Empty fields and negative or zero inputs return early with their own alert. Only
            // exceptions, such as a failed parse, reach this catch.
            Log.e("PC.WhatPOf" ,"In the CalculatePercentIncrease() Error:" + ex.getMessage());
            showAlert("Please enter a number");
        }
    }
    public void Reset(View view) {
        valueInput.setText("");
        totalInput.setText("");
        percentResultView.setText("");
        shareText = null;
    }
    /**
     * Sharing is blocked until Calculate has produced shareText.
     */
    public void Share(View view) {
        if (shareText == null) {
            showAlert("Please calculate first");
            return;
        }
        try {
            String subject = getResources().getString(R.string.msg_subject
                    , getResources().getString(R.string.app_name));
            String message = getResources().getString(R.string.msg_body,shareText
                    ,getResources().getString(R.string.app_name)
                    ,getResources().getString(R.string.webstoreapplink));
            // Any exception from ShareHelper or the tracker call is logged and not shown to the
            // user.
            ShareHelper.share(this,subject,message);
            CalculatorApp.getTracker().a(new f.a()
                    .a("PC.PC.ShareDetails")
                    .b("PC.ShareDetails")
                    .c("PC.PC")
                    .a());
        }
        catch (Exception ex) {
            Log.e("PC.WhatPOf", "Failed to share details. Error:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_percent_of);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }

        // The two inputs and the result are bound by their IDs in activity_what_percent_of, and
        // Calculate reads them in that order.
        valueInput = findViewById(R.id.editTextAmount4);
        totalInput = findViewById(R.id.editTextAmount5);
        percentResultView = findViewById(R.id.textViewResult4);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percent_of, menu);
        return true;
    }

    /**
     * The home item returns true after x.a(this). Every other item is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;
        switch (item.getItemId()) {
            case android.R.id.home:
                x.a(this);
                retVal=true;
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }
}
