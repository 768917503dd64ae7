/*
 * Drives the trim screen TrimVideo under Robolectric, with each test starting from a fresh 20 s
 * clip. drag feeds touches straight into the range bar and labels reads the result, so most checks
 * turn a share of the bar's width into seconds of the clip. The cut test also reads the static
 * AppState fields.
 */
package valnofen.audio.video.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

	private TrimVideo trim;

	/** A 20 s video chosen in the video list, and the player prepared with its duration. */
	@Before
	public void chooseAVideo() throws Exception {
		Host.start();
		trim = Host.chooseVideo(Host.makeClip("holiday.mp4", 20, true));
	}

	/**
	 * Sends down, move and up at one instant, with x as a share of the bar's width, so 0.25 on the
	 * 20 s clip lands on 00:05.
	 */
	private void drag(float fromShare, float toShare) {
		float width = trim.seekBar.getWidth();
		long now = SystemClock.uptimeMillis();
		trim.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * fromShare, 10, 0));
		trim.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, width * toShare, 10, 0));
		trim.seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, width * toShare, 10, 0));
	}

	/**
	 * Joins the start and end labels as start-end, for example 00:05-00:15.
	 */
	private String labels() {
		return trim.minDurationText.getText() + "-" + trim.maxDurationText.getText();
	}

	@Test
	public void cutsTheChosenRangeWithFfmpegAndOpensTheMusicList() throws Exception {
		assertEquals("00:00-00:20", labels());
		assertTrue(trim.cutButton.isEnabled());
		// The left thumb goes to a quarter (5 s) and the right thumb to three quarters (15 s).
		drag(0, 0.25f);
		drag(1, 0.75f);
		assertEquals("00:05-00:15", labels());

		trim.cutButton.performClick();
		// Waits for the toast that reports the result before checking what the cut left behind.
		Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals(MPL.class.getName(), shadowOf(trim).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Transcoding Status: Finished OK", ShadowToast.getTextOfLatestToast());
		File cut = new File(AppState.outputFilePath);
		assertTrue(cut.getName().matches("AudioVideoMixer\\d+\\.mp4"));
		// The 5 s to 15 s range should give a file of about 10 s, checked to within 500 ms.
		assertEquals(10000, Host.durationMs(cut), 500);
		// AppState holds the range's start and its length, not its end.
		assertEquals("00:05", AppState.trimStartTime);
		assertEquals("00:10", AppState.trimDurationText);

		// With the file at cutFilePath gone, a second click reports that path as not found.
		new File(trim.cutFilePath).delete();
		trim.cutButton.performClick();
		assertEquals(trim.cutFilePath + " not found", ShadowToast.getTextOfLatestToast());
		trim.onBackPressed();
		assertEquals(Aa.class.getName(), shadowOf(trim).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theRangeKeepsATenthOfTheClipAndHoldsStillWhilePlaying() {
		// The range keeps at least a tenth of the clip, 2 s of 20, so dragging the left thumb to
		// the far right stops it at 00:18.
		drag(0, 1);
		assertEquals("00:18-00:20", labels());
		// The right thumb already sits at that limit, so pulling it to the start leaves the range
		// unchanged.
		drag(1, 0);
		assertEquals("00:18-00:20", labels());
		// The left thumb moves from 0.9 of the width (18 s) to 0.1, which is 2 s.
		drag(0.9f, 0.1f);
		assertEquals("00:02-00:20", labels());

		// Playback starts at the range start, 2000 ms, and a drag made while playing leaves the
		// range unchanged.
		trim.videoControlView.performClick();
		assertTrue(trim.videoView.isPlaying());
		assertEquals(2000, trim.videoView.getCurrentPosition());
		drag(0.1f, 0.5f);
		assertEquals("00:02-00:20", labels());

		// Seeking to the end and running the main looper for 100 ms stops playback, after which
		// the same drag moves the left thumb to 00:10.
		trim.videoView.seekTo(20000);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(trim.videoView.isPlaying());
		drag(0.1f, 0.5f);
		assertEquals("00:10-00:20", labels());
	}

	@Test
	public void aTouchOnTheVideoTogglesTheBars() {
		// The same down event is sent twice: the first hides both bars and the second shows them
		// again.
		long now = SystemClock.uptimeMillis();
		MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
		trim.videoView.dispatchTouchEvent(touch);
		assertEquals(View.GONE, trim.topLayout.getVisibility());
		assertEquals(View.GONE, trim.bottomLayout.getVisibility());
		trim.videoView.dispatchTouchEvent(touch);
		assertEquals(View.VISIBLE, trim.topLayout.getVisibility());
		assertEquals(View.VISIBLE, trim.bottomLayout.getVisibility());
	}

	@Test
	public void theDialogsSetVolumeBrightnessAndSize() {
		// The volume bar's progress becomes the music stream volume, 6 here.
		trim.findViewById(R.id.btnvolume).performClick();
		((SeekBar) trim.overlayView.findViewById(R.id.seekBar12)).setProgress(6);
		AudioManager audio = (AudioManager) trim.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// Brightness starts at 90, so the check below shows that a touch which starts and stops
		// without moving keeps it.
		Settings.System.putInt(trim.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
		trim.findViewById(R.id.btnbrithgness).performClick();
		SeekBar brightness = (SeekBar) trim.overlayView.findViewById(R.id.seekBar12);
		SeekBar.OnSeekBarChangeListener touch = shadowOf(brightness).getOnSeekBarChangeListener();
		touch.onStartTrackingTouch(brightness);
		touch.onStopTrackingTouch(brightness);
		assertEquals(90, Settings.System.getInt(trim.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
		brightness.setProgress(200);
		touch.onStopTrackingTouch(brightness);
		assertEquals(200, Settings.System.getInt(trim.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));

		// Picking the size dialog's second item, then running the main looper, gives a 350 by 350
		// video view.
		trim.findViewById(R.id.btnzoom).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(350, trim.videoView.getMeasuredWidth());
		assertEquals(350, trim.videoView.getMeasuredHeight());
	}
}
