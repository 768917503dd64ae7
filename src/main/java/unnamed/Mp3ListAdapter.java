/*
 * Turns two parallel lists of names and paths into rows of the mp3_view layout, one row per name.
 * The constructor keeps the given list objects rather than copying them. Items must be
 * CharSequence values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valnofen.audio.video.mixer.MPL;
import valnofen.audio.video.mixer.R;

import java.util.ArrayList;

public class Mp3ListAdapter extends BaseAdapter {
	
	
	LayoutInflater inflater;
	Context context;
	/**
	 * These empty lists are replaced by the constructor's arguments.
	 */
	ArrayList names = new ArrayList();
	ArrayList paths = new ArrayList();
	TextView nameView, pathView;
	
	
	public Mp3ListAdapter(MPL mixerActivity, ArrayList nm, ArrayList pt){
		context = mixerActivity;
		names = nm;
		paths = pt;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	public int getCount() {
		// Row count follows names only, so paths must hold at least as many items.
		return names.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than the row's data.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call; convertView is not reused.
		View view = inflater.inflate(R.layout.mp3_view, null);
		nameView = (TextView) view.findViewById(R.id.tv_listname);
		pathView = (TextView) view.findViewById(R.id.tv_listpath);

		nameView.setText((CharSequence)names.get(position));
		pathView.setText((CharSequence)paths.get(position));

		return view;
	}
	
	

}
