package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Yes of the app lists' confirm dialog: opens the app's store page, in the web browser when no
 * store app answers market: links.
 */
public class MenuStoreClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	private final String packageName;

	public MenuStoreClickListener(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// With no app for market: links, startActivity throws ActivityNotFoundException and
			// the web store page is opened instead.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("http://play.google.com/store/apps/details?id=" + packageName)));
		}
	}
}
