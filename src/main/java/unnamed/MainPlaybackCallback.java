/*
 * Playback callback for MainActivity. When playback ends it shows the activity's interstitial only
 * if it reports loaded, and it ignores progress codes.
 */
package unnamed;

import valnofen.audio.video.mixer.MainActivity;

public class MainPlaybackCallback
extends PlaybackCallback {
    final MainActivity activity;

    public MainPlaybackCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void onPlaybackEnd() {
        if (MainActivity.getInterstitial(this.activity).isLoaded()) {
            MainActivity.getInterstitial(this.activity).show();
            return;
        }
    }

    @Override
    public void onProgress(int code) {
    }
}
