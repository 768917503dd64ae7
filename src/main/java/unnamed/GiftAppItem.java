package unnamed;

import java.util.ArrayList;

/**
 * One app of the gift list, which is kept apart from the other screens' lists.
 */
public class GiftAppItem extends AppItem {

	/**
	 * Hides AppItem.items; the class named in the call decides which list is used.
	 */
	private static ArrayList items = new ArrayList();

	public static ArrayList getItems() {
		return items;
	}

	public static void setItems(ArrayList list) {
		items = list;
	}
}
