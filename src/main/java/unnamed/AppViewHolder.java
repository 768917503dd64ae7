/*
 * Holds a row's icon and name views, kept as the row's tag by AppListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class AppViewHolder {

	public ImageView icon;
	public TextView name;
}
