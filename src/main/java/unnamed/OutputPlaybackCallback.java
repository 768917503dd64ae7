/*
 * Playback callback for OOF. At playback end it shows the activity's interstitial only when it
 * reports loaded, and it ignores progress codes.
 */
package unnamed;

import valnofen.audio.video.mixer.OOF;

public class OutputPlaybackCallback
extends PlaybackCallback {
    final OOF activity;

    public OutputPlaybackCallback(OOF outputActivity) {
        super();
        this.activity = outputActivity;
    }

    @Override
    public void onPlaybackEnd() {
        if (OOF.getInterstitial(this.activity).isLoaded()) {
            OOF.getInterstitial(this.activity).show();
            return;
        }
    }

    @Override
    public void onProgress(int code) {
    }
}
