package unnamed;

import java.util.ArrayList;

/**
 * One app of the exit list. The list last loaded is kept here for the grid and its taps.
 */
public class AppItem {

	/**
	 * setItems swaps the list object rather than its contents, so a list taken earlier through
	 * getItems stays the old one.
	 */
	private static ArrayList items = new ArrayList();

	private String appName;
	private String packageName;
	private String icon;

	public static ArrayList getItems() {
		return items;
	}

	public static void setItems(ArrayList list) {
		items = list;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconUrl() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
