/*
 * Sends a subject and body as plain text through the system chooser titled Share, so the user
 * picks the receiving app; the chooser is started from the given activity.
 */
package nilesh.util;

import android.app.Activity;
import android.content.Intent;

public final class ShareHelper {

	/// <summary>
	/// Open the share chooser for a plain text message
	/// </summary>
	public static void share(Activity activity, String subject, String body) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		shareIntent.putExtra(Intent.EXTRA_TEXT, body);
		activity.startActivity(Intent.createChooser(shareIntent, "Share"));
	}
}
