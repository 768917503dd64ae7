/*
 * Cuts the selected range of the trim video into a new file with ffmpeg through LoadJNI, copying
 * the audio and video streams without re-encoding. onPreExecute shows an indeterminate progress
 * dialog. doInBackground builds the command from the start label and AppState.trimDurationMs,
 * holds a partial wake lock during the run and copies the log into the mixer directory.
 * onPostExecute turns the outcome into a message for ShowResultRunnable, which dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import com.netcompss.loader.LoadJNI;

import valnofen.audio.video.mixer.TrimVideo;

import java.util.Arrays;

public class TrimTranscodeTask extends AsyncTask<String, Integer, Integer> {

	TrimVideo trimVideo; 
	Activity activity;

	//Constructor
	public TrimTranscodeTask(TrimVideo trimVideo, Activity activity) {
		this.trimVideo = trimVideo;
		this.activity = activity;
			}


	@Override
	protected void onPreExecute() {
		// The dialog lives on the activity so ShowResultRunnable and onCancelled can dismiss it
		// later.
		trimVideo.progressDialog = new ProgressDialog(activity);
		trimVideo.progressDialog.setMessage("FFmpeg4Android Transcoding in progress...");
		trimVideo.progressDialog.setIndeterminate(true);
		trimVideo.progressDialog.setCanceledOnTouchOutside(false);
		trimVideo.progressDialog.show();
			}


	@Override 
	protected Integer doInBackground(String... urls) {
		Log.i("ffmpeg4android", "doInBackground started...");
		// Deletes any vk.log left in the files directory before ffmpeg runs.
		FileUtils.deleteFile(trimVideo.filesDirPath + "/vk.log");
		PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
		// The partial wake lock keeps the CPU running during the cut. It is released after vk.run
		// returns, whether or not FfmpegException was thrown.
		PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
		Log.d("ffmpeg4android", "Acquire wake lock");
		wl.acquire();
		
		
		// The start label is read on the background thread, so its text must be set before
		// execute is called.
		String startTime = trimVideo.minDurationText.getText().toString(); 
		
		AppState.trimStartTime = startTime;
		// Length comes from the last range change, e.g. 15000 ms for a 5000 to 20000 selection.
		AppState.trimDurationText = TrimVideo.formatTime(AppState.trimDurationMs, true);
		
		// The millisecond timestamp gives each run its own output file name.
		String outputFileName = "AudioVideoMixer"+System.currentTimeMillis()+AppState.outputExtension;
		AppState.outputFilePath = "/sdcard/AudioVideoMixer/"+outputFileName;
		String fileName = trimVideo.cutFilePath;
		String outputPath = "/sdcard/AudioVideoMixer/"+outputFileName;
		// ffmpeg gets the arguments as they are; mediaPath keeps them joined by spaces.
		String[] command = new String[]{"ffmpeg","-i",fileName,"-vcodec","copy","-acodec","copy",
					"-ss",startTime, "-t",AppState.trimDurationText,outputPath};
		// Arrays.toString gives "[ffmpeg, -i, a.mp4, ...]"; removing the brackets and then the
		// commas leaves "ffmpeg -i a.mp4 ...".
		trimVideo.mediaPath = Arrays.toString(command);
		trimVideo.mediaPath = trimVideo.mediaPath.substring(1, trimVideo.mediaPath.length()-1);
		trimVideo.mediaPath = trimVideo.mediaPath.replaceAll(",", "");
		LoadJNI vk = new LoadJNI();
		try {
			// Blocks this background thread until ffmpeg finishes. Failures are only printed, and
			// the task still copies the log and returns.
			vk.run(command, trimVideo.filesDirPath, trimVideo.getApplicationContext());
			           
		} catch (FfmpegException e) {
			e.printStackTrace();
		} 
		FileUtils.copyFileToDir(trimVideo.logFilePath, trimVideo.mixerDirPath);
		if (wl.isHeld()) {
			wl.release();
		} else	{
			Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
		}
		Log.i("ffmpeg4android", "doInBackground finished");
		// Always 0; the actual outcome is read from the log in showResult.
		return 0;
	}


	@Override
	protected void onPostExecute(Integer result) {
		showResult(result);

	}


	private void showResult(Integer result) {

		Log.i("ffmpeg4android", "onPostExecute");
		trimVideo.progressDialog.show();
		String validationFailedMessage = "Command Vaidation Failed";
		super.onPostExecute(result);
		String strLog;
		// While TrimVideo.isSliceActive is true, the validation message is shown instead of the
		// log's status.
		if (TrimVideo.isSliceActive(trimVideo))
    		strLog = validationFailedMessage;
    	else
    		strLog = FileUtils.getStatusFromLog(trimVideo.logFilePath);

		// onPostExecute is already on the UI thread, so runOnUiThread runs the result display at
		// once.
		trimVideo.runOnUiThread(new ShowResultRunnable(this , strLog));
	}


	@Override
	protected void onProgressUpdate(Integer... values) {
		reportProgress(values);

	}

	@Override
	protected void onCancelled() {
		Log.i("ffmpeg4android", "onCancelled");
		// Cancelling only closes the dialog; no result is shown and the screen stays.
		trimVideo.progressDialog.dismiss();
		super.onCancelled();
	}
	
	protected void reportProgress(Integer... values) {
	}

}
