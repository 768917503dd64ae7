/*
 * Mixes the selected video with the selected audio in the background by running an ffmpeg command
 * through LoadJNI, with an indeterminate progress dialog shown meanwhile. Its inputs come from
 * AppState and from the owner's workDir, logPath and outputDir, which must be set before execute.
 * After the background step, onPostExecute picks a status (a validation-failure text or one read
 * from the log) and hands it to ResultRunnable, which reports it and opens OOF.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.util.Log;

import com.netcompss.loader.LoadJNI;

import valnofen.audio.video.mixer.MPL;

public class TranscodeTask
extends AsyncTask<String, Integer, Integer> {
    Activity activity;
    ProgressDialog progressDialog;
    final MPL owner;

    protected Integer transcode(String ... params) {
        Log.i("ffmpeg4android", "doInBackground started...");
        // Removes the previous run's log, so the status read afterwards reflects only this run.
        FileUtils.deleteFile(this.owner.workDir + "/vk.log");
        // A partial wake lock keeps the CPU running while the screen may turn off during
        // a long encode.
        PowerManager.WakeLock wakeLock = ((PowerManager)this.activity.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
        Log.d("ffmpeg4android", "Acquire wake lock");
        wakeLock.acquire();
        // The millisecond timestamp keeps output names distinct; a video named clip.mp4 becomes
        // mix<millis>clip.mp4.
        String outputName = "mix" + System.currentTimeMillis() + AppState.videoName;
        String videoInput = AppState.selectedVideoPath;
        String audioInput = AppState.audioPath;
        String startTime = AppState.trimStartTime;
        String duration = AppState.trimDurationText;
        String outputPath = "/sdcard/AudioVideoMixer/" + outputName;
        LoadJNI loadJNI = new LoadJNI();
        try {
            // -y overwrites an existing output, and -ss with -t cut from the trim start for the
            // trim duration. The two -map options take video from the first input and audio from
            // the second.
            String[] command = new String[]{"ffmpeg", "-y", "-i", videoInput, "-i", audioInput, "-strict", "experimental", "-ss", startTime, "-t", duration, "-map", "0:v", "-map", "1:a", outputPath};
            loadJNI.run(command, this.owner.workDir, this.owner.getApplicationContext());
        }
        catch (FfmpegException e) {
            e.printStackTrace();
        }
        FileUtils.copyFileToDir(this.owner.logPath, this.owner.outputDir);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        } else {
            Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
        }
        Log.i("ffmpeg4android", "doInBackground finished");
        // The returned value is always 0; the reported status comes from the log, not from this
        // number.
        return 0;
    }

    public TranscodeTask(MPL owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(String ... params) {
        return this.transcode(params);
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Processing Video.....");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    protected void showProgress(Integer ... progress) {
    }

    @Override
    protected void onProgressUpdate(Integer ... progress) {
        this.showProgress(progress);
    }

    @Override
    protected void onCancelled() {
        Log.i("ffmpeg4android", "onCancelled");
        this.progressDialog.dismiss();
        super.onCancelled();
    }

    protected void onResult(Integer result) {
        Log.i("ffmpeg4android", "onPostExecute");
        this.progressDialog.show();
        super.onPostExecute(result);
        String status = MPL.isCommandValidationFailed(this.owner) ? "Command Vaidation Failed" : FileUtils.getStatusFromLog(this.owner.logPath);
        // onPostExecute already runs on the UI thread, so runOnUiThread executes the runnable at
        // once.
        this.owner.runOnUiThread(new ResultRunnable(this, status));
    }

    @Override
    protected void onPostExecute(Integer result) {
        this.onResult(result);
    }

}
