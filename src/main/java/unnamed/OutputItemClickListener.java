/*
 * Handles a tap on an output row. It builds a path from the fixed /sdcard/AudioVideoMixer/ folder
 * plus the row's displayed name, stores it in AppState.playVideoPath, then starts vp and finishes
 * OOF.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import valnofen.audio.video.mixer.OOF;
import valnofen.audio.video.mixer.R;

public class OutputItemClickListener implements AdapterView.OnItemClickListener {
    final OOF activity;

    public OutputItemClickListener(OOF activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.gc();
        TextView textViewName = (TextView) view
                .findViewById(R.id.txtname);
        // The row text must be the bare file name, since TranscodeTask writes its results into
        // this same folder.
        AppState.playVideoPath = "/sdcard/AudioVideoMixer/" + textViewName.getText().toString();
        Intent intent = new Intent(activity,
                valnofen.audio.video.mixer.vp.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
