/*
 * Works out a tip, the total bill and each member's share. Calculate reads the amount and tip
 * percent fields and the member count chosen in the spinner. It writes the three results and keeps
 * a formatted summary in tipSummary. Share sends that summary through ShareHelper and then passes
 * a value built from f.a to CalculatorApp.getTracker(), refusing while tipSummary is null. Reset
 * blanks the fields, moves the spinner back to its first entry and clears tipSummary. onCreate
 * binds the views and fills the spinner from number_array before any handler can run.
 */
package nilesh.percentagecalculator;

import android.os.Bundle;
import android.support.v4.b.x;
import android.support.v7.app.c;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.a.f;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import nilesh.util.MessageDialog;
import nilesh.util.ShareHelper;

public class TipCalculatorActivity extends c {

    EditText amountInput;
    EditText tipPercentInput;
    TextView tipAmountView;
    TextView totalView;
    TextView perPersonView;
    Spinner memberSpinner;
    /**
     * This is null until Calculate succeeds and again after Reset. Share checks it to tell whether
     * a result exists.
     */
    String tipSummary;

    private void showAlert(String errorMsg) {
        MessageDialog dialog = new MessageDialog(this, errorMsg);
        dialog.dialog.show();
    }

    public void Calculate(View view) {
        try {
            String inputText = amountInput.getText().toString();
            float amount;
            if (inputText.length() == 0) {
                showAlert("Please enter amount");
                return;
            }
            amount = Float.parseFloat(inputText);
            if (amount < 0) {
                showAlert("Please enter amount");
                return;
            }
            inputText = tipPercentInput.getText().toString();
            float tipPercent;
            if (inputText.length() == 0) {
                showAlert("Please enter tip %");
                return;
            }
            tipPercent = Float.parseFloat(inputText);
            // The tip percent is only checked against 0, so values above 100 are accepted.
            if (tipPercent < 0) {
                showAlert("Please enter tip %");
                return;
            }
            // The member count is parsed from the text of the selected spinner item. Every entry
            // in number_array must be an integer string, or parseInt throws and the catch logs and
            // alerts it before any result is shown.
            int memberCount = Integer.parseInt(memberSpinner.getSelectedItem().toString());

            // Example: an amount of 80 at 15 percent with 3 members gives a tip of 12.0, a total
            // of 92.0 and 30.666666 per person.
            float tipAmount = (amount * tipPercent / 100);
            float total = amount + tipAmount;
            // The summary holds the raw amount text with the formatted tip and total. It leaves
            // out the per-person share.
            tipSummary = getResources().getString(R.string.msg_tip_of,
                    amountInput.getText().toString(), String.valueOf(tipAmount), String.valueOf(total));

            tipAmountView.setText(String.valueOf(tipAmount));
            totalView.setText(String.valueOf(total));
            // This is a float divided by an int, so a member count of 0 would show Infinity rather
            // than throw.
            perPersonView.setText(String.valueOf(total / memberCount));
        } catch (Exception ex) {
            Log.e("PC.TipOf", "In the CalculateTip() Error:" + ex.getMessage());
            showAlert("Please enter a number");
        }
    }

    public void Reset(View view) {
        amountInput.setText("");
        tipPercentInput.setText("");
        tipAmountView.setText("");
        totalView.setText("");
        perPersonView.setText("");
        // Selecting index 0 restores the same entry that onCreate selects.
        memberSpinner.setSelection(0);
        tipSummary = null;
    }

    public void Share(View view) {
        if (tipSummary == null) {
            showAlert("Please calculate first");
            return;
        }
        // Failures while building or sending the message are only logged, with no alert.
        try {
            String subject = getResources().getString(R.string.msg_subject
                    , getResources().getString(R.string.app_name));
            String message = getResources().getString(R.string.msg_body, tipSummary
                    , getResources().getString(R.string.app_name)
                    , getResources().getString(R.string.webstoreapplink));

            ShareHelper.share(this, subject, message);
            CalculatorApp.getTracker().a(new f.a()
                    .a("PC.PC.ShareDetails")
                    .b("PC.ShareDetails")
                    .c("PC.PC")
                    .a());
        } catch (Exception ex) {
            Log.e("PC.TipOf", "Failed to share details. Error:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_calculator);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        amountInput = findViewById(R.id.editTextAmount1);
        tipPercentInput = findViewById(R.id.editTextPercent2);
        tipAmountView = findViewById(R.id.textViewResult1);
        totalView = findViewById(R.id.textViewResult2);
        perPersonView = findViewById(R.id.textViewResult3);

        memberSpinner = findViewById(R.id.member_spinner);
        // Each spinner entry comes from number_array as a CharSequence, and Calculate parses the
        // selected one's text as an int.
        ArrayAdapter<CharSequence> adapter
                = ArrayAdapter.createFromResource(this, R.array.number_array, android.R.layout.simple_spinner_item);

        // The drop-down list uses its own row layout, separate from the layout of the closed
        // spinner.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberSpinner.setAdapter(adapter);
        memberSpinner.setSelection(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percent_of, menu);
        return true;
    }

    /**
     * Only the home item is handled here, returning true after x.a(this). Every other item goes to
     * the superclass.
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
