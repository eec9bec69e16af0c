/*
 * Wraps an alert dialog that has a single Ok button, which cancels it; callers create the wrapper
 * and then call show on its public dialog field.
 */
package nilesh.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class MessageDialog implements DialogInterface.OnClickListener {

	public AlertDialog dialog = null;
	
    public MessageDialog(Activity activity, String message) {    	
    	this.dialog = new AlertDialog.Builder(activity).create();
    	this.dialog.setMessage(message);
    	// Tapping Ok calls onClick below, which cancels the dialog.
    	this.dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", this);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Cancels the dialog whichever button was pressed; Ok is the only button set.
        dialog.cancel();
    }
}
