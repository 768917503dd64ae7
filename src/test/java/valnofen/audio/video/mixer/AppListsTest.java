/*
 * Robolectric tests of the three app-list screens (menu, gift and exit) against the stub list
 * server that Host.start points AppConstants' URLs at. Most tests build a screen and wait until
 * its grid has one view per item and a loaded first icon. They then check names, the store confirm
 * dialog and the intents started by taps and buttons. Two tests change the conditions: one removes
 * the active network, and one points the URLs at a server in a temporary folder whose answer
 * reports no success.
 */
package valnofen.audio.video.mixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import publisher.ListServer;

@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

	/**
	 * Gives each test a fresh folder that is deleted afterwards; only the last test uses it, as
	 * the root of its own server.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// Runs before each test: resets the storage folders, registers the fake media provider and
		// points the list URLs at the shared stub server.
		Host.start();
	}

	private static GridView loadedGrid(Activity screen) throws InterruptedException {
		GridView grid = (GridView) screen.findViewById(R.id.adGrid);
		// Waiting for a drawable in the first icon as well means that names and icons are both in
		// place; waitFor gives up silently after about 600 rounds of 100 ms, so a load that never
		// finishes fails at a later assert.
		Host.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount()
				&& ((ImageView) grid.getChildAt(0).findViewById(R.id.appicon)).getDrawable() != null);
		return grid;
	}

	private static String name(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position).findViewById(R.id.appname)).getText().toString();
	}

	private static void click(View button) {
		button.performClick();
		// Idling the main looper runs whatever the click posted before the test checks the dialog.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent next(Activity screen) {
		// Each call takes the intent off the started list, so calls return successive intents,
		// then null.
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void menuShowsTheMainListAndLinksToEveryScreen() throws Exception {
		Aa menu = Robolectric.buildActivity(Aa.class).setup().get();
		GridView grid = loadedGrid(menu);
		// The stub server's main list holds three apps, in this order.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("Photo Frames", name(grid, 0));
		assertEquals("Ringtone Cutter", name(grid, 2));

		// Tapping position 1 asks about that app by name, and the yes button starts its market:
		// store link.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure, you want to open Voice Recorder in Play Store?",
				shadowOf(dialog).getMessage().toString());
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("market://details?id=com.example.voicerecorder", next(menu).getDataString());

		// The rate button links to this app's own store page.
		menu.findViewById(R.id.rate_app).performClick();
		assertEquals("market://details?id=valnofen.audio.video.mixer", next(menu).getDataString());
		menu.findViewById(R.id.gift_app).performClick();
		assertEquals(Ga.class.getName(), next(menu).getComponent().getClassName());
		// setStart and setVideo are called with a null view, as a layout onClick handler would be,
		// with no button to tap.
		menu.setStart(null);
		assertEquals(MainActivity.class.getName(), next(menu).getComponent().getClassName());
		menu.setVideo(null);
		assertEquals(OOF.class.getName(), next(menu).getComponent().getClassName());
		// Back leaves for the exit list and finishes the menu.
		menu.onBackPressed();
		assertEquals(La.class.getName(), next(menu).getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void giftListAsksAndNoClosesTheDialog() throws Exception {
		Ga gift = Robolectric.buildActivity(Ga.class).setup().get();
		GridView grid = loadedGrid(gift);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Sticker Maker", name(grid, 1));

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// No closes the dialog and starts nothing.
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertNull(next(gift));
	}

	@Test
	public void exitListExitsOrGoesBackToTheMenu() throws Exception {
		La exit = Robolectric.buildActivity(La.class).setup().get();
		GridView grid = loadedGrid(exit);
		assertEquals("Slideshow Maker", name(grid, 0));
		assertEquals("Video Compressor", name(grid, 1));

		// The cancel image returns to the menu; the exit image, on a fresh screen, finishes
		// without starting anything.
		exit.findViewById(R.id.app_exit_img_cancel).performClick();
		assertEquals(Aa.class.getName(), next(exit).getComponent().getClassName());
		assertTrue(exit.isFinishing());

		La other = Robolectric.buildActivity(La.class).setup().get();
		other.findViewById(R.id.app_img_exit).performClick();
		assertTrue(other.isFinishing());
		assertNull(next(other));
	}

	@Test
	public void offlineTheMenuLoadsNothingAndGiftAsksForAConnection() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screens treat the phone as offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Aa menu = Robolectric.buildActivity(Aa.class).setup().get();
		// The sleep gives any background load time to run before the looper delivers its result; a
		// null adapter shows that the grid was never filled.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((GridView) menu.findViewById(R.id.adGrid)).getAdapter());

		menu.findViewById(R.id.gift_app).performClick();
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(next(menu));
	}

	@Test
	public void anAnswerThatIsNotASuccessLeavesTheGridEmpty() throws Exception {
		File www = folder.newFolder("www");
		// Host.pointAt keeps each URL's path and swaps in this server's address, so the file is
		// served at the gift list's path; an answer with success 0 leaves an adapter with no
		// items.
		Files.writeString(new File(www, "valnofen_gift.php").toPath(), "{\"success\":0,\"app_list\":[]}");
		ListServer refusing = new ListServer(folder.getRoot());
		Host.pointAt(refusing);
		try {
			Ga gift = Robolectric.buildActivity(Ga.class).setup().get();
			GridView grid = (GridView) gift.findViewById(R.id.adGrid);
			Host.waitFor(() -> grid.getAdapter() != null);
			assertNotNull(grid.getAdapter());
			assertEquals(0, grid.getAdapter().getCount());
		} finally {
			// Stopped in finally, so a failed assert does not leave the server running.
			refusing.stop();
		}
	}
}
