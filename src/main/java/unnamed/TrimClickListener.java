/*
 * On click, starts a TrimTranscodeTask for TrimVideo if the file at cutFilePath exists, passing
 * the activity in both constructor slots. Otherwise it shows a toast saying that path was not
 * found.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import valnofen.audio.video.mixer.TrimVideo;

public class TrimClickListener implements View.OnClickListener {

    final TrimVideo activity;

    public TrimClickListener(TrimVideo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (FileUtils.fileExists(this.activity.cutFilePath)) {
            new TrimTranscodeTask(this.activity, this.activity).execute(new String[0]);
        } else {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.cutFilePath + " not found", Toast.LENGTH_LONG).show();
        }
    }
}
