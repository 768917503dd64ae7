package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * No of the app lists' confirm dialog: closes it and stays on the screen.
 */
public class MenuCancelClickListener implements DialogInterface.OnClickListener {

	public MenuCancelClickListener(Activity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Unlike dismiss, cancel also fires the dialog's cancel listener.
		dialog.cancel();
	}
}
