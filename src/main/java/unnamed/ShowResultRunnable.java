/*
 * Runs after trimming: shows the result message as a toast and dismisses the progress dialog. It
 * then returns to the MPL activity, with CLEAR_TOP removing activities above an existing MPL.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import valnofen.audio.video.mixer.MPL;

class ShowResultRunnable  implements Runnable{
	private final String message;
	TrimTranscodeTask transcodeTask;
	ShowResultRunnable(TrimTranscodeTask transcodeTask, String message){
		this.transcodeTask = transcodeTask;
		this.message = message;
	}

	public void run() {
		Toast.makeText(transcodeTask.trimVideo, message, Toast.LENGTH_LONG).show();
		transcodeTask.trimVideo.progressDialog.dismiss();
		Intent i = new Intent(transcodeTask.trimVideo, MPL.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		transcodeTask.trimVideo.startActivity(i);
	}

}
