package unnamed;

import android.os.AsyncTask;

import valnofen.audio.video.mixer.La;

/**
 * Runs the mixer's background work off the UI thread, then reports completion back on the UI
 * thread through onMixDone.
 */
public class BackgroundMixTask
extends AsyncTask<Void, Void, Void> {
    final La mixer;

    public BackgroundMixTask(La mixer) {
        super();
        this.mixer = mixer;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return this.doMix(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        this.onMixDone(aVoid);
    }

    @Override
    protected void onPreExecute() {
	super.onPreExecute();
    }

    protected Void doMix(Void... voids) {
        mixer.loadApps();
        return null;
    }

    /**
     * Runs on the UI thread after doMix returns, so populateGrid may touch views.
     */
    protected void onMixDone(Void aVoid) {
        super.onPostExecute(aVoid);
        mixer.populateGrid();
    }
}
