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

/**
 * Finds the selling price at which a given margin is earned. The margin is taken as a share of the
 * selling price, not of the cost.
 */
public class PercentMarginActivity extends c {

    EditText costInput;
    EditText marginInput;
    TextView sellingPriceView;
    TextView profitView;

    String shareText;

    private void showAlert(String errorMsg) {
        MessageDialog dialog = new MessageDialog(this, errorMsg);
        dialog.dialog.show();
    }

    /**
     * Fields are checked in order: cost, then margin. The first empty or out-of-range one shows an
     * alert and ends the calculation. Non-numeric text throws inside parseFloat; it is logged and
     * alerted.
     */
    public void Calculate(View view) {
        try {
            String inputText = costInput.getText().toString();
            float cost;
            if (inputText.length() == 0) {
                showAlert("Please enter cost");
                return;
            }
            cost = Float.parseFloat(inputText);
            if (cost < 0) {
                showAlert("Please enter cost");
                return;
            }
            inputText = marginInput.getText().toString();
            float margin;
            if (inputText.length() == 0) {
                showAlert("Please enter margin");
                return;
            }
            margin = Float.parseFloat(inputText);
            // The margin is accepted from 0 up to, but not including, 100.
            if (margin < 0 || margin >= 100) {
                showAlert("Please enter margin between o and 100");
                return;
            }
            final float finalMargin = margin/100; //divide by 100 as margin is in %.

            // Example: a cost of 80 at a 20% margin gives 80 / 0.8 = 100, and the profit of 20 is
            // 20% of 100.
            float sellingPrice = cost / (1-finalMargin);
            // shareText holds the raw cost and margin text with the formatted selling price. It
            // stays null until a calculation succeeds, and Reset clears it.
            shareText = getResources().getString(R.string.msg_percent_margin
                    , costInput.getText().toString()
                    , marginInput.getText().toString()
                    , String.valueOf(sellingPrice)
            );

            sellingPriceView.setText(String.valueOf(sellingPrice));
            // Profit is the selling price minus the cost, so at a margin of 0 it shows 0.0.
            profitView.setText(String.valueOf(sellingPrice-cost));
        }
        catch(Exception ex) {
            Log.e("PC.PMargin" ,"In the CalculatePercentMargin() Error:" + ex.getMessage());
            showAlert("Please enter a number");
        }
    }

    public void Reset(View view) {
        costInput.setText("");
        marginInput.setText("");
        sellingPriceView.setText("");
        profitView.setText("");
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
            ShareHelper.share(this, subject, message);
            CalculatorApp.getTracker().a(new f.a()
                    .a("PC.PMargin.ShareDetails")
                    .b("PMargin.ShareDetails")
                    .c("PC.PMargin")
                    .a());
        } catch (Exception ex) {
            Log.e("PC.PMargin", "Failed to share details. Error:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_margin);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        costInput = findViewById(R.id.editTextAmount6);
        marginInput = findViewById(R.id.editTextPercent6);
        sellingPriceView = findViewById(R.id.textViewResult6);
        profitView = findViewById(R.id.textViewResult2);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percent_margin, menu);
        return true;
    }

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
