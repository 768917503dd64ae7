/*
 * Handles a tap on an audio row. It stores the row's name and path in AppState and sets the
 * owner's output, work and log paths. It then starts a TranscodeTask if the selected video file
 * exists, and otherwise shows a not-found toast.
 */
package unnamed;

import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import valnofen.audio.video.mixer.MPL;
import valnofen.audio.video.mixer.R;

public class FileItemClickListener
implements AdapterView.OnItemClickListener {

    final MPL owner;

    public FileItemClickListener(MPL owner) {

        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TextView textView = (TextView)view.findViewById(R.id.tv_listpath);
        AppState.audioName = ((TextView)view.findViewById(R.id.tv_listname)).getText().toString();
        AppState.audioPath = textView.getText().toString();
        Toast.makeText(this.owner.getApplicationContext(), AppState.audioPath, Toast.LENGTH_SHORT).show();
        // These three paths must be set before the task starts, because TranscodeTask reads
        // workDir, logPath and outputDir while it runs.
        this.owner.outputDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AudioVideoMixer/";
        this.owner.workDir = this.owner.getApplicationContext().getFilesDir().getAbsolutePath() + "/";
        this.owner.logPath = this.owner.workDir + "vk.log";
        if (FileUtils.fileExists(AppState.selectedVideoPath)) {
            // The owner is passed twice: once as the task's owner and once as the activity used
            // for the progress dialog and the wake lock.
            new TranscodeTask(this.owner, this.owner).execute(new String[0]);
            return;
        }
        Toast.makeText(this.owner.getApplicationContext(), this.owner.inputFileName + " not found", Toast.LENGTH_LONG).show();
    }
}
