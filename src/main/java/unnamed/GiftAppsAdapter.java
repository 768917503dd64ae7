package unnamed;

import android.content.Context;

/**
 * Shows the gift list as AppListAdapter shows the exit list.
 */
public class GiftAppsAdapter extends AppListAdapter {

	public GiftAppsAdapter(Context context) {
		super(context);
		// Assigned after super(context), so the gift list is the one shown.
		items = GiftAppItem.getItems();
	}
}
