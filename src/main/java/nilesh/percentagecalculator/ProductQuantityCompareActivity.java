/*
 * Compares two offers of a product and marks the better value. Calculate parses a quantity and a
 * price for each offer and works out the quantity per unit of price for each. It stores a
 * formatted summary of the four inputs in compareSummary and the advice text in buyAdvice, then
 * shows the advice and makes one product image visible. Share needs compareSummary to be set, and
 * sends the summary followed by the advice. Reset blanks the inputs, hides both images and clears
 * compareSummary.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.a.f;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import nilesh.util.MessageDialog;
import nilesh.util.ShareHelper;

public class ProductQuantityCompareActivity extends c {

    EditText quantity1Input;
    EditText price1Input;
    EditText quantity2Input;
    EditText price2Input;
    TextView resultView;
    ImageView product1Image;
    ImageView product2Image;
    /**
     * Share treats a non-null value as proof that a comparison ran. Calculate sets it and Reset
     * sets it back to null.
     */
    String compareSummary;
    /**
     * Reset does not clear this field. Share only reads it once Calculate has set compareSummary
     * again.
     */
    String buyAdvice;

    private void showAlert(String errorMsg) {
        MessageDialog dialog = new MessageDialog(this,errorMsg);
        dialog.dialog.show();
    }
    public void Calculate(View view) {
        try {
            // Both images are hidden first, so a failed check or parse leaves neither product
            // marked.
            product1Image.setVisibility(View.INVISIBLE);
            product2Image.setVisibility(View.INVISIBLE);
            String inputText = quantity1Input.getText().toString();
            float qty1;
            // All four fields must be present and, as they are divided by, above 0.
            if (inputText.length() == 0) {
                showAlert("Please enter product quantity");
                return;
            }
            qty1 = Float.parseFloat(inputText);
            inputText = price1Input.getText().toString();
            float price1;
            if(inputText.length() == 0) {
                showAlert("Please enter product price");
                return;
            }
            price1 = Float.parseFloat(inputText);
            inputText = quantity2Input.getText().toString();
            float qty2;
            if (inputText.length() == 0) {
                showAlert("Please enter product quantity");
                return;
            }
            qty2 = Float.parseFloat(inputText);
            inputText = price2Input.getText().toString();
            float price2;
            if(inputText.length() == 0) {
                showAlert("Please enter product price");
                return;
            }
            price2 = Float.parseFloat(inputText);
            // The sign checks run only after all four fields have parsed, so an empty field is
            // reported before a zero or negative one.
            if (qty1 <= 0 || qty2 <= 0) {
                showAlert("Please enter product quantity");
                return;
            }
            if (price1 <= 0 || price2 <= 0) {
                showAlert("Please enter product price");
                return;
            }
            // This is quantity per unit of price, and higher means better value. Example: 500 for
            // 50 gives 10, and 300 for 20 gives 15, so product 2 wins. The checks above keep both
            // rates finite.
            float ppQty1 = qty1 / price1;
            float ppQty2 = qty2 / price2;

            // The summary uses the parsed floats, so an input of 5 is shown as 5.0.
            compareSummary = getResources().getString(R.string.msg_product_compare,
                    String.valueOf(qty1),String.valueOf(price1),
                    String.valueOf(qty2),String.valueOf(price2));

            if(ppQty1 > ppQty2) {
                // The saving is the price of product 1's quantity at product 2's rate, minus
                // product 1's price. Example: 600 for 30 (rate 20) against 300 for 20 (rate 15)
                // gives 600 / 15 - 30 = 10.
                buyAdvice =  getResources().getString(R.string.msg_buy_p1,
                        String.valueOf( (qty1 / ppQty2) - price1 ) );
                product1Image.setVisibility(View.VISIBLE);
                product2Image.setVisibility(View.INVISIBLE);
            }
            else if(ppQty1 < ppQty2) {
                // Mirror of the saving above. Example: 500 for 50 (rate 10) against 300 for 20
                // (rate 15) gives 300 / 10 - 20 = 10.
                buyAdvice =  getResources().getString(R.string.msg_buy_p2,
                        String.valueOf( (qty2 / ppQty1) - price2 ) );
                product1Image.setVisibility(View.INVISIBLE);
                product2Image.setVisibility(View.VISIBLE);
            }
            else if(ppQty1 == ppQty2 && qty1 <= qty2) {
                buyAdvice =  getResources().getString(R.string.msg_buy_any_p1);
                product1Image.setVisibility(View.VISIBLE);
                product2Image.setVisibility(View.INVISIBLE);
            }
            else if(ppQty1 == ppQty2 && qty1 > qty2) {
                buyAdvice =  getResources().getString(R.string.msg_buy_any_p2);
                product1Image.setVisibility(View.INVISIBLE);
                product2Image.setVisibility(View.VISIBLE);
            }
            // Equal rates always take a branch; with equal quantities too, product 1 is marked as
            // either will do.
            resultView.setText(String.valueOf(buyAdvice));
        }
        catch(Exception ex) {
            Log.e("PC.PC","In the CalculateResult() Error:" + ex.getMessage());
            showAlert("Please enter a number");
        }
    }
    public void Reset(View view) {
        quantity1Input.setText("");
        price1Input.setText("");
        quantity2Input.setText("");
        price2Input.setText("");
        resultView.setText("");
        product1Image.setVisibility(View.INVISIBLE);
        product2Image.setVisibility(View.INVISIBLE);
        compareSummary = null;
    }
    public void Share(View view) {
        if (compareSummary == null) {
            showAlert("Please calculate first");
            return;
        }
        try {
            String subject = getResources().getString(R.string.msg_subject
                    , getResources().getString(R.string.app_name));
            // compareSummary and buyAdvice are joined with nothing between them, so any spacing
            // has to come from the string resources.
            String message = getResources().getString(R.string.msg_body
                    ,compareSummary + buyAdvice
                    ,getResources().getString(R.string.app_name)
                    ,getResources().getString(R.string.webstoreapplink));

            ShareHelper.share(this, subject, message);
            CalculatorApp.getTracker().a(new f.a()
                    .a("PC.PC.ShareDetails")
                    .b("PC.ShareDetails")
                    .c("PC.PC")
                    .a());
        }
        catch (Exception ex) {
            Log.e("PC.PC", "Failed to share details. Error:" + ex.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_quantity_compare);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if(mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
            mAdView.loadAd(adRequest);
        }
        // The four inputs are bound in the order quantity 1, price 1, quantity 2, price 2, and
        // Calculate reads them in that same order.
        quantity1Input = findViewById(R.id.editTextValue1);
        price1Input = findViewById(R.id.editTextValue2);
        quantity2Input = findViewById(R.id.editTextValue3);
        price2Input = findViewById(R.id.editTextValue4);
        resultView = findViewById(R.id.textViewResult);
        product1Image = findViewById(R.id.imageViewProduct1);
        product2Image = findViewById(R.id.imageViewProduct2);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.percentage_of_value, menu);
        return true;
    }

    /**
     * The home item returns true after x.a(this). Every other item is left to the superclass.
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
