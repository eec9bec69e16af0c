/*
 * Shows the activity_profit_margin layout and sets up no fields, handlers or menu.
 */
package nilesh.percentagecalculator;

import android.os.Bundle;
import android.support.v7.app.c;

public class ProfitMarginActivity extends c {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_margin);
    }
}
