/*
 * Lists the entries returned by AppItem.getItems(), each row showing a name and an icon that
 * Picasso loads from the item's URL. A new row is inflated once, given a looping scale animation
 * and tagged with an AppViewHolder, so a recycled row reuses the views it already found. Every
 * getView call then rebinds the icon and name for its position.
 */
package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valnofen.audio.video.mixer.R;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	/**
	 * Filled once when the adapter is built; getCount and getView both index into this list.
	 */
	ArrayList items = AppItem.getItems();
	ScaleAnimation pulseAnimation;

	public AppListAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the AppItem; getView reads the list directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AppViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ad_main_item, null);
			viewHolder = new AppViewHolder();
			viewHolder.icon = (ImageView) convertView
					.findViewById(R.id.appicon);
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.appname);
			// Scales from full size down to 90% on both axes, pivoting on the row's centre (0.5
			// relative to itself).
			pulseAnimation = new ScaleAnimation(1, 0.9f, 1, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			convertView.startAnimation(pulseAnimation);
			pulseAnimation.setDuration(600);
			pulseAnimation.setInterpolator(new LinearInterpolator());
			pulseAnimation.setRepeatCount(Animation.INFINITE);
			// Each repeat is reversed, so the row scales down to 90% and back around its centre.
			pulseAnimation.setRepeatMode(Animation.REVERSE);
			// The tag lets a recycled convertView skip the findViewById lookups in the else
			// branch.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (AppViewHolder) convertView.getTag();
		}

		// Picasso loads asynchronously into the holder's ImageView, so a recycled row ends up with
		// this position's icon.
		Picasso.with(context).load(((AppItem) items.get(position)).getIconUrl())
				.into(viewHolder.icon);

		viewHolder.name.setText(((AppItem) items.get(position)).getAppName());

		return convertView;
	}
}
