package unnamed;

import android.content.Context;

/**
 * Shows the menu list as AppListAdapter shows the exit list.
 */
public class MenuAppsAdapter extends AppListAdapter {

	public MenuAppsAdapter(Context context) {
		super(context);
		// Assigned after super(context), so the menu list is the one shown.
		items = MenuAppItem.getItems();
	}
}
