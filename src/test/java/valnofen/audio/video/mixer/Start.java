package valnofen.audio.video.mixer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a phone does, from its launcher screen Aa, with the phone's stand-ins going,
 * and prints what the screen shows: each view with its id and text, and each grid's items.
 * README: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Host.start();
		Aa menu = Robolectric.buildActivity(Aa.class).setup().get();
		GridView grid = (GridView) menu.findViewById(R.id.adGrid);
		Host.waitFor(() -> grid.getAdapter() != null);
		System.out.println("Screen " + menu.getClass().getSimpleName() + " (" + menu.getTitle() + ")");
		print(menu.findViewById(android.R.id.content), "  ");
	}

	static void print(View view, String indent) {
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? " id/" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println(indent + "  item " + i + ":");
				print(list.getAdapter().getView(i, null, list), indent + "    ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
