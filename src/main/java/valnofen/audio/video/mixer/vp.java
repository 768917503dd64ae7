/*
 * Full-screen player for the video path in shared app state. onCreate binds the views, sizes the
 * video view to the whole display, and attaches the prepared, touch, seek-bar and button
 * listeners. Each listener receives this activity and uses its public fields and static accessors
 * for the audio manager, the progress runnable and the skip distances. Back returns to OOF and
 * closes this screen.
 */
package valnofen.audio.video.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import unnamed.AppState;
import unnamed.BrightnessClickListener;
import unnamed.ControlsToggleListener;
import unnamed.DeleteClickListener;
import unnamed.ForwardClickListener;
import unnamed.OpenHomeClickListener;
import unnamed.PlayPauseClickListener;
import unnamed.PlayerPreparedListener;
import unnamed.PlayerSeekListener;
import unnamed.ProgressTicker;
import unnamed.RewindClickListener;
import unnamed.VolumeClickListener;

public class vp extends Activity {

	TextView nameText;

	public VideoView videoView;
	public SeekBar seekBar;
	public TextView endText;
	public TextView startText;
	public ImageButton playPauseButton;

	public View overlayView;
	public LayoutInflater layoutInflater;
	ImageButton forwardButton;
	ImageButton backwardButton;
	ImageButton volumeButton;
	ImageButton brightnessButton;
	ImageButton homeButton;
	ImageButton deleteButton;

	public AlertDialog infoDialog;
	public AlertDialog confirmDialog;
	public LinearLayout topLayout;
	ImageButton zoomButton;
	public LinearLayout bottomLayout;
	/**
	 * Forward and backward skip distances in milliseconds, 5000 each. Other classes read them only
	 * through the static getters, and nothing shown changes them.
	 */
	private int forwardSkipMs = 5000;
	private AudioManager audioManager;

	private int backwardSkipMs = 5000;
	/**
	 * A single progress runnable created with the activity; getUpdateTask hands out this same
	 * instance to other classes.
	 */
	private Runnable updateTask = new ProgressTicker(this);

	public static void setAudioManager(vp videoPlayer,
			AudioManager audioManager2) {
		videoPlayer.audioManager = audioManager2;
	}

	public static AudioManager getAudioManager(vp videoPlayer) {
		return videoPlayer.audioManager;
	}

	public static Runnable getUpdateTask(vp videoPlayer) {
		return videoPlayer.updateTask;
	}

	public static int getBackwardSkipMs(vp videoPlayer) {
		return videoPlayer.backwardSkipMs;
	}

	public static int getForwardSkipMs(vp videoPlayer) {
		return videoPlayer.forwardSkipMs;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.temp);
		playPauseButton = (ImageButton) findViewById(R.id.btnpuaseplay);
		forwardButton = (ImageButton) findViewById(R.id.btnforword);
		backwardButton = (ImageButton) findViewById(R.id.btnbackword);
		volumeButton = (ImageButton) findViewById(R.id.btnvolume);
		brightnessButton = (ImageButton) findViewById(R.id.btnbri);
		homeButton = (ImageButton) findViewById(R.id.btnhome);
		topLayout = (LinearLayout) findViewById(R.id.top);
		bottomLayout = (LinearLayout) findViewById(R.id.bottum);

		// The view from the layout is cast to Cvv and stored as a VideoView. The Cvv cast below
		// depends on it, and unlike the sizing in TrimVideo, no try/catch surrounds it here.
		videoView = (Cvv) findViewById(R.id.finalvideo);

		// The size is taken once from the display metrics at creation, so the view starts at the
		// full screen width and height.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		((Cvv) videoView).setDimensions(screenWidth, screenHeight);

		startText = (TextView) findViewById(R.id.start);
		endText = (TextView) findViewById(R.id.end);
		seekBar = (SeekBar) findViewById(R.id.seekBarvideo);
		deleteButton = (ImageButton) findViewById(R.id.btndelete);
		zoomButton = (ImageButton) findViewById(R.id.btnzoom);
		nameText = (TextView) findViewById(R.id.txtName);

		// The prepared listener is attached before setVideoPath starts the asynchronous load, so
		// the ready callback reaches it.
		videoView.setOnPreparedListener(new PlayerPreparedListener(this));
		videoView.setVideoPath(AppState.playVideoPath);
		videoView.setOnTouchListener(new ControlsToggleListener(this));
		seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));

		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		forwardButton.setOnClickListener(new ForwardClickListener(this));
		backwardButton.setOnClickListener(new RewindClickListener(this));
		volumeButton.setOnClickListener(new VolumeClickListener(this));
		homeButton.setOnClickListener(new OpenHomeClickListener(this));
		brightnessButton
				.setOnClickListener(new BrightnessClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
	}

	// Formats milliseconds as m:ss, optionally padding minutes to two digits.
	public static String formatTime(int pTime, boolean minTwoDigits) {
		// For example, 59999 ms gives min 0 and sec 59, so "0:59", or "00:59" with padding.
		// Milliseconds are truncated, not rounded.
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
		// Back opens OOF with CLEAR_TOP and the same custom slide animations, then finishes this
		// player so it is not left on the stack.
		Intent i = new Intent(getApplicationContext(), OOF.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(
				i,
				ActivityOptions.makeCustomAnimation(getApplicationContext(),
						R.anim.top_slide_down, R.anim.slide_down).toBundle());
		finish();
		return;
	}

}
