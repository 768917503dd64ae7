package unnamed;

import android.os.AsyncTask;

import valnofen.audio.video.mixer.Ga;

/**
 * Loads the gift list off the UI thread, then fills the grid on it.
 */
public class GiftAppsTask extends AsyncTask<Void, Void, Void> {
	final Ga screen;

	public GiftAppsTask(Ga screen) {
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
