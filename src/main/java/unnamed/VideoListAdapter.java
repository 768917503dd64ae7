/*
 * Builds the rows of MainActivity's video list from its shared MediaStore cursor, taking the row
 * count from MainActivity.videoCount. For each position it moves the cursor there and reads the
 * display name, duration, size and file path, setting the activity's stored column index before
 * each read. A row shows the name, a duration, the size in megabytes and a micro thumbnail made
 * from the file.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import valnofen.audio.video.mixer.MainActivity;
import valnofen.audio.video.mixer.R;

public class VideoListAdapter
extends BaseAdapter {
    final MainActivity activity;
    private Context context;
    LayoutInflater inflater;

    public VideoListAdapter(MainActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Every position is used as a cursor row, so this count must not exceed the cursor's row
        // count.
        return MainActivity.videoCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks the column up by name on every call, without using the index stored on the activity.
     */
    private int readInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    private String readDuration(Cursor cursor, String column) {
        int millis = this.readInt(cursor, column);
        return TimeFormatter.formatDuration(millis);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.video_image_view, null);
        }
        // Each field below repeats the same sequence: set the activity's column index, move the
        // cursor to the position, then read it back through getColumnIndex.
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity).getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        MainActivity.getCursor(activity).moveToPosition(position);
        String videoName = MainActivity.getCursor(activity).getString(MainActivity.getColumnIndex(activity));
        // Rows whose name starts with AudioVideoMixer return early with an empty row, not bound.
        if (videoName != null && videoName.startsWith("AudioVideoMixer")) return this.inflater.inflate(R.layout.video_image_view, null);
        ((TextView)convertView.findViewById(R.id.tv_videoname)).setText(videoName);
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity).getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        MainActivity.getCursor(activity).moveToPosition(position);
        String video_duration = readDuration(MainActivity.getCursor(activity),MediaStore.Video.Media.DURATION);
        TextView durationText = (TextView)convertView.findViewById(R.id.tv_videoduration);
        // Under an hour, 125000 ms yields "DURATION: 00:02:05".
        durationText.setText("DURATION: 00:" + video_duration);
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity).getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
        MainActivity.getCursor(activity).moveToPosition(position);
        String video_size = MainActivity.getCursor(activity).getString(MainActivity.getColumnIndex(activity));
        // Converts bytes to megabytes, so 5242880 gives 5.0; parseFloat throws if the size string
        // is null or not a number.
        float video_size_f = Float.parseFloat(video_size) / 1048576;
        TextView sizeText = (TextView)convertView.findViewById(R.id.tv_videosize);
        // %.2f follows the default locale, so the decimal separator may be a comma.
        sizeText.setText("SIZE:" + String.format("%.2f", video_size_f) + "MB");
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity).getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        MainActivity.getCursor(activity).moveToPosition(position);
        String video_path = MainActivity.getCursor(activity).getString(MainActivity.getColumnIndex(activity));
        ImageView thumb = (ImageView)convertView.findViewById(R.id.iv_img_video);
        // A micro thumbnail, decoded synchronously on the UI thread for every bound row.
        activity.thumbnail = ThumbnailUtils.createVideoThumbnail(video_path, MediaStore.Video.Thumbnails.MICRO_KIND);
        // The bitmap is stored on the activity first, so that field holds the thumbnail of the
        // most recently bound row.
        thumb.setImageBitmap(activity.thumbnail);
        return convertView;
    }
}
