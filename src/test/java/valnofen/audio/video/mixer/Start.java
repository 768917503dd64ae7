package valnofen.audio.video.mixer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone does, from its launcher screen Aa, with the phone's stand-ins going,
 * and prints what the screen shows: each view with its id and text or image, the grid's apps too.
 * README: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.start();
		Aa menu = Robolectric.buildActivity(Aa.class).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.adGrid);
		// Waits until every adapter item has a view and the last item's icon is drawn. Printing
		// sooner would miss images.
		Host.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getCount()
				&& ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.appicon)).getDrawable() != null);
		System.out.println("Screen " + menu.getClass().getSimpleName() + " (" + menu.getTitle() + ")");
		print(menu.findViewById(android.R.id.content), "  ");
	}

	/**
	 * Prints depth first, with each level two spaces further in.
	 */
	static void print(View view, String indent) {
		// Names only ids whose top byte is 0x7f, the app's own resource package. Ids made at run
		// time have no entry, and the lookup would throw for them.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? " id/" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			text = " [image " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "px]";
		}
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
