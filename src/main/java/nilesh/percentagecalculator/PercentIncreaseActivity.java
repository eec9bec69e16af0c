/*
 * Computes an amount raised by a percentage. Calculate reads the amount and percent fields, writes
 * amount + amount × percent / 100 to the result view and keeps a formatted summary in shareText.
 * Share wraps that summary in a subject and body taken from string resources, hands both to
 * ShareHelper and then passes a value built from f.a to CalculatorApp.getTracker(). Share refuses
 * while shareText is null, so it needs a successful Calculate first, and again after Reset.
 * onCreate binds the view fields that every handler uses, and it loads the banner ad only when the
 * layout has one.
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

public class PercentIncreaseActivity extends c {

    /**
     * These view fields are set in onCreate and stay null until it runs.
     */
    EditText amountInput;
    EditText percentInput;
    TextView  resultView;
    String shareText;

    /**
     * Each call builds a new MessageDialog and shows its dialog field, so nothing is shared
     * between alerts.
     */
    private void showAlert(String errorMsg) {
        MessageDialog dialog = new MessageDialog(this,errorMsg);
        dialog.dialog.show();
    }
    /**
     * Reads the amount first and then the percent, and stops at the first empty or out-of-range
     * field with an alert. Text that is not a number makes Float.parseFloat throw
     * NumberFormatException. The catch below logs it and alerts; the result view and shareText keep
     * their earlier values.
     */
    public void Calculate(View view) {
        try {
            String inputText = amountInput.getText().toString();
            float amount;
            if (inputText.length() == 0) {
                showAlert("Please enter amount");
                return;
            }
            amount = Float.parseFloat(inputText);
            if(amount < 0) {
                showAlert("Please enter amount");
                return;
            }
            inputText = percentInput.getText().toString();
            float percent;
            if (inputText.length() == 0) {
                showAlert("Please enter Percent");
                return;
            }
            percent = Float.parseFloat(inputText);
            // Both ends are inclusive, so 1000 still passes and gives eleven times the amount.
            if(percent<0 || percent>1000){
                showAlert("Please enter Percent");
                return;
            }
            // Example: an amount of 200 at 15 percent gives 200 + 15 × 200 / 100 = 230.0.
            float result = amount + (percent *amount / 100);
            // The share text repeats the raw input strings but the formatted float result.
            // shareText stays null until the first successful calculation, and Reset clears it.
            shareText = getResources().getString(R.string.msg_percent_increase,
                    amountInput.getText().toString(),percentInput.getText().toString(),String.valueOf(result));

            resultView.setText(String.valueOf(result));
        }
        catch(Exception ex) {
            // Any exception raised in the try reaches this catch and ends with the same number
            // alert, not only a failed parse.
            Log.e("PC.PIncrease" ,"In the CalculatePercentIncrease() Error:" + ex.getMessage());
            showAlert("Please enter a number");
        }
    }
    /**
     * After this, shareText is null again, so Share alerts until the next successful Calculate.
     */
    public void Reset(View view) {
        amountInput.setText("");
        percentInput.setText("");
        resultView.setText("");
        shareText = null;
    }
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
            // The share call runs before the tracker call, so a failure in it skips the tracker
            // call too. Errors here are only logged, with no alert to the user.
            ShareHelper.share(this,subject,message);
            CalculatorApp.getTracker().a(new f.a()
                    .a("PC.PIncrease.ShareDetails")
                    .b("PIncrease.ShareDetails")
                    .c("PC.PIncrease")
                    .a());
        }
        catch (Exception ex) {
            Log.e("PC.PIncrease", "Failed to share details. Error:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_increase);

        // findViewById returns null when the layout has no adView, so the ad is made visible and
        // loaded only when the view exists.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        amountInput = findViewById(R.id.editTextAmount2);
        percentInput = findViewById(R.id.editTextPercent2);
        resultView = findViewById(R.id.textViewResult2);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percent_increase, menu);
        return true;
    }

    /**
     * Only the home item is handled here, returning true after x.a(this). Every other item goes to
     * the superclass, and its answer is returned.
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
