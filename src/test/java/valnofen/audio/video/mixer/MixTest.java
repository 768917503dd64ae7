/*
 * End-to-end tests of the mix, run with ffmpeg and ffprobe. Before each test, a 20 s clip made
 * with ffmpeg is chosen and cut from 5000 to 15000 ms, and two 12 s songs are added to the media
 * library. Each test opens the song list, checks its order and paths, and taps Beta Song. Its
 * assertions then read the toasts, the next started screen and the mix files in the mixer folder,
 * probing a good output with ffprobe.
 */
package valnofen.audio.video.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.SongInfo;

@RunWith(RobolectricTestRunner.class)
public class MixTest {

	private String betaPath;

	/** A 20 s video chosen and cut from 00:05 to 00:15, and two songs on the phone. */
	@Before
	public void cutAVideo() throws Exception {
		Host.start();
		// SongInfo's constructor appends to these static lists, so they are emptied so that rows
		// from earlier use do not remain.
		SongInfo.titles.clear();
		SongInfo.paths.clear();
		TrimVideo trim = Host.chooseVideo(Host.makeClip("walk.mp4", 20, true));
		// In ms: the cut keeps 00:05 to 00:15, so the mix should last about 10 s.
		trim.seekBar.setLeftProgress(5000);
		trim.seekBar.setRightProgress(15000);
		trim.cutButton.performClick();
		// The cut reports with a toast, so waiting for one means it has finished; the reset makes
		// later counts include only the mix's toasts.
		Host.waitFor(() -> ShadowToast.shownToastCount() > 0);
		ShadowToast.reset();
		// Beta is added before Alpha, yet the list is expected to show Alpha first, so position 1
		// is Beta.
		betaPath = Host.putOnPhone(Host.makeClip("beta.mp3", 12, false), "audio/mpeg", "Beta Song");
		Host.putOnPhone(Host.makeClip("alpha.mp3", 12, false), "audio/mpeg", "Alpha Song");
	}

	private MPL tapTheSecondSong() {
		MPL songs = Robolectric.buildActivity(MPL.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) songs.findViewById(R.id.lv_music);
		assertEquals("Alpha Song", ((TextView) list.getChildAt(0).findViewById(R.id.tv_listname)).getText());
		assertEquals("Beta Song", ((TextView) list.getChildAt(1).findViewById(R.id.tv_listname)).getText());
		assertEquals(betaPath, ((TextView) list.getChildAt(1).findViewById(R.id.tv_listpath)).getText());
		list.performItemClick(list.getChildAt(1), 1, 1);
		return songs;
	}

	private static File[] mixes() {
		return Host.MIXER_DIR.listFiles((dir, name) -> name.startsWith("mix"));
	}

	@Test
	public void mixesTheCutPictureWithTheSongAndOpensTheOutputList() throws Exception {
		MPL songs = tapTheSecondSong();
		// The second toast must be the finished status, and the output list must be the next
		// screen.
		Host.waitFor(() -> ShadowToast.shownToastCount() >= 2);
		assertEquals("Transcoding Status: Finished OK", ShadowToast.getTextOfLatestToast());
		assertEquals(OOF.class.getName(), shadowOf(songs).getNextStartedActivity().getComponent().getClassName());
		File mix = mixes()[0];
		assertTrue(mix.getName().matches("mix\\d+walk\\.mp4"));
		assertEquals("video\naudio\n", Host.run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type",
				"-of", "csv=p=0", mix.getPath()));
		// The output may be off from 10 s by up to 500 ms either way.
		assertEquals(10000, Host.durationMs(mix), 500);
		assertTrue(new File(Host.MIXER_DIR, "vk.log").exists());
	}

	@Test
	public void aSongThatIsNotAudioFailsAndPointsAtTheLog() throws Exception {
		// Text in place of audio makes ffmpeg fail, so getStatusFromLog finds no muxing mark; a
		// third toast then names the log path.
		Files.writeString(new File(betaPath).toPath(), "not audio");
		MPL songs = tapTheSecondSong();
		Host.waitFor(() -> ShadowToast.shownToastCount() >= 3);
		assertTrue(ShadowToast.showedToast("Transcoding Status: Failed"));
		assertEquals("Check: " + songs.logPath + " for more information.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aVideoThatIsGoneIsNamedAndNothingRuns() {
		// With the chosen video's file gone, the screen names it in a toast and no mix file
		// appears even after the looper runs.
		new File(AppState.selectedVideoPath).delete();
		tapTheSecondSong();
		assertEquals("walk.mp4 not found", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, mixes().length);
	}
}
