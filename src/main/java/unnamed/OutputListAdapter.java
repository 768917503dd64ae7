/*
 * Shows one text row per element of the list passed to the constructor. The list is kept by
 * reference, so getCount and getView see later changes to it. getView inflates
 * output_video_view_layout only when there is no recycled view, then sets txtname to the element
 * at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import valnofen.audio.video.mixer.OOF;
import valnofen.audio.video.mixer.R;

import java.util.ArrayList;

public class OutputListAdapter extends BaseAdapter {

    final OOF activity;

    Context context;
    LayoutInflater inflater;
    /**
     * getView casts each element to CharSequence, so every element must be a String or another
     * CharSequence.
     */
    ArrayList items;

    public OutputListAdapter(OOF activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView textViewName;
        System.gc();
        if (view == null) {
            view = inflater.inflate(R.layout.output_video_view_layout, null);
            textViewName = (TextView) view
                    .findViewById(R.id.txtname);
        } else {
            textViewName = (TextView) view
                    .findViewById(R.id.txtname);
        }
        // The text is set on both fresh and recycled views, so a reused row never keeps an earlier
        // position's name.
        textViewName.setText((CharSequence) items.get(position));
        return view;
    }
}
