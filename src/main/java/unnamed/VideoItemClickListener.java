/*
 * Handles a tap on a video row by reading that row's display name and file path from
 * MainActivity's shared cursor into AppState.videoName and AppState.selectedVideoPath. It then
 * opens TrimVideo and finishes MainActivity. Those two values later name the mixed output and
 * serve as the ffmpeg video input.
 */
package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import valnofen.audio.video.mixer.MainActivity;
import valnofen.audio.video.mixer.TrimVideo;

public class VideoItemClickListener
implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    public VideoItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        System.gc();
        // The column index lives on the activity and is shared with VideoListAdapter, so it is set
        // again before each read instead of being assumed.
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity)
                .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
        MainActivity.getCursor(activity).moveToPosition(pos);
        AppState.videoName = MainActivity.getCursor(activity).getString(MainActivity.getColumnIndex(activity));
        MainActivity.setColumnIndex(activity, MainActivity.getCursor(activity)
                .getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        MainActivity.getCursor(activity).moveToPosition(pos);
        AppState.selectedVideoPath = MainActivity.getCursor(activity).getString(MainActivity.getColumnIndex(activity));

        Intent intent = new Intent(this.activity, TrimVideo.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        activity.finish();

    }
}
