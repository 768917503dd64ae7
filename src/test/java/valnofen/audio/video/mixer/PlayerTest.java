/*
 * Tests the output list and the player screen. Before each test, the mixer folder gets two copies
 * of a 12 s clip under mix names, plus one text file that the list should leave out. play taps an
 * entry and builds the vp screen from the intent that the tap starts. It then checks the path the
 * screen was given and fires the prepared callback with the clip's real duration. The tests drive
 * the play button, the seek bar, taps on the video, the volume and brightness overlays, the skip
 * buttons, delete and home.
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
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

	private File first;
	private File second;

	/** Two mixed files and one other file in the mixer folder. */
	@Before
	public void mixTwoFiles() throws Exception {
		// Host.start empties the mixer folder first, so only the files below are present.
		Host.start();
		Host.MIXER_DIR.mkdirs();
		File clip = Host.makeClip("clip.mp4", 12, true);
		// Both names start with mix, the prefix that MixTest expects on mix outputs.
		first = new File(Host.MIXER_DIR, "mix100clip.mp4");
		second = new File(Host.MIXER_DIR, "mix200clip.mp4");
		Files.copy(clip.toPath(), first.toPath());
		Files.copy(clip.toPath(), second.toPath());
		// The list's count of 2 shows that this file is left out.
		Files.writeString(new File(Host.MIXER_DIR, "notes.txt").toPath(), "not a mix");
	}

	private static GridView outputList() {
		OOF outputs = Robolectric.buildActivity(OOF.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (GridView) outputs.findViewById(R.id.outputlist);
	}

	private static String name(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position).findViewById(R.id.txtname)).getText().toString();
	}

	/** Taps the list's entry for the file and opens the player that the tap starts, prepared. */
	private static vp play(File file) throws Exception {
		GridView grid = outputList();
		// The list order is not fixed by the tests (the first test compares sets), so the position
		// comes from the name in cell 0.
		int position = name(grid, 0).equals(file.getName()) ? 0 : 1;
		grid.performItemClick(grid.getChildAt(position), position, position);
		// The grid's context is the OOF screen that outputList built, which holds the intent the
		// tap started.
		OOF outputs = (OOF) grid.getContext();
		vp player = Robolectric.buildActivity(vp.class, shadowOf(outputs).getNextStartedActivity()).setup().get();
		assertEquals(file.getPath(), shadowOf(player.videoView).getVideoPath());
		Host.prepare(player.videoView, file.getPath());
		return player;
	}

	private static int iconOf(View button) {
		// The resource id that the background was created from tells the play icon from the pause
		// icon.
		return shadowOf(button.getBackground()).getCreatedFromResId();
	}

	@Test
	public void listsTheMixesAndPlaysTheChosenOneWithItsControls() throws Exception {
		GridView grid = outputList();
		assertEquals(new HashSet<>(Arrays.asList(first.getName(), second.getName())),
				new HashSet<>(Arrays.asList(name(grid, 0), name(grid, 1))));
		assertEquals(2, grid.getAdapter().getCount());

		vp player = play(second);
		// Playback starts on prepare, with no tap needed.
		assertTrue(player.videoView.isPlaying());
		// The 12 s clip's length is shown as minutes and seconds.
		assertEquals("00:12", player.endText.getText().toString());
		player.playPauseButton.performClick();
		assertFalse(player.videoView.isPlaying());
		assertEquals(R.drawable.play, iconOf(player.playPauseButton));
		player.playPauseButton.performClick();
		assertTrue(player.videoView.isPlaying());
		assertEquals(R.drawable.pause, iconOf(player.playPauseButton));

		// Calling the listener with fromUser true acts as a drag, and the video seeks to 4000.
		shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 4000, true);
		assertEquals(4000, player.videoView.getCurrentPosition());

		long now = SystemClock.uptimeMillis();
		// The first tap on the video hides the top bar and the second shows it again.
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, player.topLayout.getVisibility());
		player.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, player.topLayout.getVisibility());

		// The volume button opens an overlay seek bar, and progress 4 sets the music stream's
		// volume to 4.
		player.findViewById(R.id.btnvolume).performClick();
		((SeekBar) player.overlayView.findViewById(R.id.seekBar12)).setProgress(4);
		AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		Settings.System.putInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 90);
		player.findViewById(R.id.btnbri).performClick();
		// The brightness button reuses the same seek bar id, so the bar is looked up again in the
		// overlay.
		SeekBar brightness = (SeekBar) player.overlayView.findViewById(R.id.seekBar12);
		SeekBar.OnSeekBarChangeListener touch = shadowOf(brightness).getOnSeekBarChangeListener();
		// Touching and releasing without a move keeps the stored 90; after progress 120, release
		// writes 120 to the system setting.
		touch.onStartTrackingTouch(brightness);
		touch.onStopTrackingTouch(brightness);
		assertEquals(90, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		brightness.setProgress(120);
		touch.onStopTrackingTouch(brightness);
		assertEquals(120, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
	}

	@Test
	public void skipsStayWithinTheClip() throws Exception {
		vp player = play(first);
		// Each forward step adds 5000: 1000 becomes 6000, and two more steps stop at the 12000
		// end, with the seek bar following; back from 12000 gives 7000, and back from 3000 stops
		// at 0.
		player.videoView.seekTo(1000);
		player.findViewById(R.id.btnforword).performClick();
		assertEquals(6000, player.videoView.getCurrentPosition());
		player.findViewById(R.id.btnforword).performClick();
		player.findViewById(R.id.btnforword).performClick();
		assertEquals(12000, player.videoView.getCurrentPosition());
		assertEquals(12000, player.seekBar.getProgress());
		player.findViewById(R.id.btnbackword).performClick();
		assertEquals(7000, player.videoView.getCurrentPosition());
		player.videoView.seekTo(3000);
		player.findViewById(R.id.btnbackword).performClick();
		assertEquals(0, player.videoView.getCurrentPosition());
	}

	@Test
	public void deleteRemovesTheFileAndHomeGoesToTheMenu() throws Exception {
		vp player = play(first);
		// Delete removes the file, shows a toast and reopens the output list; a fresh list then
		// holds only the second file.
		player.findViewById(R.id.btndelete).performClick();
		assertFalse(first.exists());
		assertEquals("Successfully deleted", ShadowToast.getTextOfLatestToast());
		assertEquals(OOF.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
		GridView grid = outputList();
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(second.getName(), name(grid, 0));

		// Home still leads to the menu from this player after the delete.
		player.findViewById(R.id.btnhome).performClick();
		assertEquals(Aa.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
	}
}
