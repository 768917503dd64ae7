/*
 * Plays the video chosen in shared app state and lets the user mark a range on a range bar before
 * cutting it. onCreate binds the views, creates the AudioVideoMixer folder on external storage if
 * needed, builds the copy and log paths, and passes the paths to FileUtils before it starts
 * loading the video. Each listener object gets this activity and uses its public fields and static
 * accessors. Playback toggles between playing from the range's left edge, with range editing
 * blocked and the PlaybackHandler tick started, and paused, with editing allowed again.
 */
package valnofen.audio.video.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import java.io.File;

import unnamed.AppState;
import unnamed.BrightnessDialogClickListener;
import unnamed.FileUtils;
import unnamed.MenuNavigateListener;
import unnamed.PlaybackHandler;
import unnamed.ScreenSizeClickListener;
import unnamed.TrimClickListener;
import unnamed.TrimPreparedListener;
import unnamed.TrimToggleTouchListener;
import unnamed.VolumeDialogClickListener;

public class TrimVideo extends Activity {

	ProgressBar progressBar = null;
	public String filesDirPath = null;
	public String mixerDirPath = null;
	public VideoView videoView;
	public String cutFilePath = null;
	public String mediaPath;

	public String logFilePath = null;

	public LayoutInflater layoutInflater;
	ImageButton volumeButton;
	ImageButton brightnessButton;
	ImageButton backButton;
	TextView songNameText;
	public ImageButton cutButton;
	ImageButton zoomButton;
	
	public TextView minDurationText, maxDurationText;
	public ProgressDialog progressDialog;
	public View videoControlView;
	public View overlayView;
	public LinearLayout bottomLayout;

	public LinearLayout topLayout;
	/**
	 * One handler bound to this activity. It is created with the instance, and togglePlayback
	 * restarts its tick each time playback starts.
	 */
	private PlaybackHandler updateTask = new PlaybackHandler(this);

	/**
	 * Starts false. Other classes read it only through the static isSliceActive(TrimVideo)
	 * accessor.
	 */
	private boolean isSliceActive = false;
	public Vss seekBar;

	/**
	 * Static accessor pair that gives outside classes read and write access to the private
	 * audioManager field, which stays null until setAudioManager is called.
	 */
	public static AudioManager getAudioManager(TrimVideo trimVideo) {
		return trimVideo.audioManager;
	}

	public static void setAudioManager(TrimVideo trimVideo,
			AudioManager audioManager) {
		trimVideo.audioManager = audioManager;
	}

	public AlertDialog infoDialog;
	public AlertDialog confirmDialog;

	private AudioManager audioManager;

	public static boolean isSliceActive(TrimVideo trimVideo) {
		return trimVideo.isSliceActive;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.trim);

		cutButton = (ImageButton) findViewById(R.id.btncut);
		zoomButton = (ImageButton) findViewById(R.id.btnzoom);
		backButton = (ImageButton) findViewById(R.id.btnback);
		volumeButton = (ImageButton) findViewById(R.id.btnvolume);
		brightnessButton = (ImageButton) findViewById(R.id.btnbrithgness);

		songNameText = (TextView) findViewById(R.id.songname);

		// Cut stays disabled until the range bar, set up once the video is prepared, reports a range.
		cutButton.setEnabled(false);

		minDurationText = (TextView) findViewById(R.id.tvminduration);
		maxDurationText = (TextView) findViewById(R.id.tvmaxduration);
		seekBar = (Vss) findViewById(R.id.seek_bar);

		videoView = (VideoView) findViewById(R.id.viewv);
		videoControlView  = findViewById(R.id.video_control_btn);
		
		bottomLayout = (LinearLayout) findViewById(R.id.bottum);
		topLayout = (LinearLayout) findViewById(R.id.top);
		// mkdir creates only this one folder level under external storage, and only when the
		// folder is missing.
		File mixerDir = new File(Environment.getExternalStorageDirectory() + "/AudioVideoMixer");

		if (!mixerDir.exists()) {
			mixerDir.mkdir();
		}

		// The path ends with a slash so file names can be appended directly, as cutFilePath does
		// next.
		mixerDirPath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/AudioVideoMixer/";
		// The chosen video's copy has a fixed name from shared app state, so each copy replaces the last.
		cutFilePath = mixerDirPath + AppState.cutFileName;
		// Internal app-private storage, also ending with a slash; the log file goes here, not in
		// the shared folder.
		filesDirPath = getApplicationContext().getFilesDir().getAbsolutePath()
				+ "/";
		logFilePath = filesDirPath + "vk.log";

		// Both paths are handed to FileUtils before initVideoView starts loading the video, so
		// they are set before the prepared listener can run.
		FileUtils.initPaths(AppState.selectedVideoPath, mixerDirPath);
		FileUtils.initFilesDir(this, filesDirPath);

		initVideoView();

		volumeButton.setOnClickListener(new VolumeDialogClickListener(this));

		brightnessButton
				.setOnClickListener(new BrightnessDialogClickListener(this));

		backButton.setOnClickListener(new MenuNavigateListener(this));
		zoomButton.setOnClickListener(new ScreenSizeClickListener(this));

		cutButton.setOnClickListener(new TrimClickListener(this));

		videoView.setOnTouchListener(new TrimToggleTouchListener(this));

	}

	/**
	 * Each size method reads the current display metrics and passes a width and height to
	 * setDimensions. The cast requires the layout's view to be a Cvv, and any exception, including
	 * a failed cast, is caught and shown as a short toast.
	 */
	public void setFullscreenVideoSize() {
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenHeight = metrics.heightPixels;
			int screenWidth = metrics.widthPixels;
			((Cvv) videoView).setDimensions(screenWidth, screenHeight);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Error of Fullscreen",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Height is a fixed 500 pixels whatever the display height; only the width follows the screen.
	 */
	public void setQuarterScreenVideoSize() {
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			((Cvv) videoView).setDimensions(screenWidth, 500);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Error of 25% Screen",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Height is a fixed 800 pixels; only the width follows the screen.
	 */
	public void setThreeQuarterScreenVideoSize() {
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			((Cvv) videoView).setDimensions(screenWidth, 800);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Error of 75% Screen",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Height is a fixed 1500 pixels, which may exceed a short display; only the width follows the
	 * screen.
	 */
	public void setFullHeightVideoSize() {
		try {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int screenWidth = metrics.widthPixels;
			((Cvv) videoView).setDimensions(screenWidth, 1500);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Error of 100% Screen",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void initVideoView() {
		// The listener is set before the path because loading begins with setVideoPath and the
		// prepared callback arrives asynchronously.
		videoView.setOnPreparedListener(new TrimPreparedListener(this));
		videoView.setVideoPath(AppState.selectedVideoPath);
	}

	public static void togglePlaybackOf(TrimVideo trimVideo) {
		trimVideo.togglePlayback();
	}

	/**
	 * Pausing unblocks range editing and clears the play marker, so the range can be changed while
	 * stopped.
	 */
	private void togglePlayback() {
		if (videoView.isPlaying()) {
			videoView.pause();
			seekBar.setSliceBlocked(false);
			seekBar.resetPlayProgress();
		} else {
			// Playback always restarts from the range's left edge, not from where it paused. For
			// example, a left edge of 12000 ms starts at 0:12.
			videoView.seekTo(seekBar.getLeftProgress());
			
			Animation slide;
			// The slide animation runs on every start, but visibility flips: the bottom bar is
			// hidden if shown and shown if hidden.
			slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
			bottomLayout.startAnimation(slide);
			
			
			if(bottomLayout.getVisibility()== View.VISIBLE)
			{
				bottomLayout.setVisibility(View.GONE);
			}
			else
			{
				bottomLayout.setVisibility(View.VISIBLE);
			}
			videoView.start();
			// Range editing is blocked while playing, and the marker starts at the left edge
			// before the tick begins updating it.
			seekBar.setSliceBlocked(true);
			seekBar.setPlayProgress(seekBar.getLeftProgress());
			PlaybackHandler.runTick(updateTask);
		}
	}

	// Formats milliseconds as m:ss, optionally padding minutes to two digits.
	public static String formatTime(int pTime, boolean minTwoDigits) {
		// For example, 125000 ms gives min 2 and sec (125000 - 120000) / 1000 = 5, so "2:05", or
		// "02:05" with padding. Partial seconds are truncated, and minutes never roll into hours,
		// so 3600000 gives "60:00".
		final int min = pTime / 60000;
		final int sec = (pTime - (min * 60 * 1000)) / 1000;
		String time = "";
		if (min < 10 && minTwoDigits) {
			time += "0";
		}
		time += min + ":";
		if (sec < 10) {
			time += "0" + sec;
		} else {
			time += sec;
		}

		return time;
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// Back opens Aa with CLEAR_TOP and custom slide animations, then finishes this activity so
		// it does not stay on the back stack.
		Intent i = new Intent(getApplicationContext(), Aa.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(
				i,
				ActivityOptions.makeCustomAnimation(getApplicationContext(),
						R.anim.top_slide_down, R.anim.slide_down).toBundle());
		finish();
		return;

	}
}
