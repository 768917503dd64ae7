package unnamed;

import android.os.AsyncTask;

import valnofen.audio.video.mixer.La;

/**
 * Loads the exit list off the UI thread, then fills the grid on it through onAppsLoaded.
 */
public class ExitAppsTask
extends AsyncTask<Void, Void, Void> {
    final La screen;

    public ExitAppsTask(La screen) {
        super();
        this.screen = screen;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Both callbacks only forward, so loadApps runs on the worker thread and onAppsLoaded on
        // the UI thread.
        return this.loadApps(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        this.onAppsLoaded(aVoid);
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
    }

    protected Void loadApps(Void... voids) {
        screen.loadApps();
        return null;
    }

    /**
     * Runs on the UI thread after loadApps returns, so populateGrid may touch views.
     */
    protected void onAppsLoaded(Void aVoid) {
        super.onPostExecute(aVoid);
        screen.populateGrid();
    }
}
