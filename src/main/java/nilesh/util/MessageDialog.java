package nilesh.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class MessageDialog implements DialogInterface.OnClickListener {

	public AlertDialog dialog = null;
	
    public MessageDialog(Activity activity, String message) {    	
    	this.dialog = new AlertDialog.Builder(activity).create();
    	this.dialog.setMessage(message);
    	// -1 is DialogInterface.BUTTON_POSITIVE; tapping Ok calls onClick below, which cancels the
    	// dialog.
    	this.dialog.setButton(-1, "Ok", this);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int dialogId) {
        dialog.cancel();
    }
}
