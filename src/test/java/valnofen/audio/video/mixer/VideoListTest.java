/*
 * Checks the video list screen MainActivity: two clips put on the phone through Host fill its grid
 * with name, duration and size. A tap on a row stores that clip in AppState and starts TrimVideo,
 * which loads the same path, and back leads to Aa.
 */
package valnofen.audio.video.mixer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsThePhonesVideosAndOpensTheChosenOneToTrim() throws Exception {
		Host.start();
		Host.putOnPhone(Host.makeClip("beach.mp4", 3, true), "video/mp4", "beach");
		File party = Host.makeClip("party.mp4", 5, true);
		String partyPath = Host.putOnPhone(party, "video/mp4", "party");

		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs pending main-thread work so the grid holds both rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) list.findViewById(R.id.videoview);
		assertEquals(2, grid.getChildCount());
		assertEquals("beach.mp4", text(grid.getChildAt(0), R.id.tv_videoname));
		View row = grid.getChildAt(1);
		assertEquals("party.mp4", text(row, R.id.tv_videoname));
		// Duration is shown as hours, minutes and seconds, so the 5 s clip reads 00:00:05.
		assertEquals("DURATION: 00:00:05", text(row, R.id.tv_videoduration));
		// Size is the byte count over 1048576 with two decimals, so a file of 1048576 bytes reads
		// SIZE:1.00MB.
		assertEquals(String.format("SIZE:%.2fMB", party.length() / 1048576f), text(row, R.id.tv_videosize));

		grid.performItemClick(row, 1, 1);
		assertEquals("party.mp4", AppState.videoName);
		assertEquals(partyPath, AppState.selectedVideoPath);
		Intent trim = shadowOf(list).getNextStartedActivity();
		// The intent the list started is handed to TrimVideo, whose video view should get the same
		// path.
		TrimVideo trimVideo = Robolectric.buildActivity(TrimVideo.class, trim).setup().get();
		assertEquals(partyPath, shadowOf(trimVideo.videoView).getVideoPath());

		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		again.onBackPressed();
		assertEquals(Aa.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

		Host.putOnPhone(Host.makeClip("AudioVideoMixer1.mp4", 2, true), "video/mp4", "cut");
		GridView withCut = (GridView) Robolectric.buildActivity(MainActivity.class).setup().get()
				.findViewById(R.id.videoview);
		// Position 2 is drawn into the row view built for position 1, and the test expects its
		// name to be blank.
		View recycled = withCut.getAdapter().getView(2, withCut.getAdapter().getView(1, null, withCut), withCut);
		assertEquals("", text(recycled, R.id.tv_videoname));
	}
}
