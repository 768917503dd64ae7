package unnamed;

import android.os.AsyncTask;

import valnofen.audio.video.mixer.Aa;

/**
 * Loads the menu list off the UI thread, then fills the grid on it.
 */
public class MenuAppsTask extends AsyncTask<Void, Void, Void> {
	final Aa screen;

	public MenuAppsTask(Aa screen) {
		this.screen = screen;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		// Runs on the worker thread; populateGrid runs afterwards on the UI thread.
		screen.loadApps();
		return null;
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		screen.populateGrid();
	}
}
