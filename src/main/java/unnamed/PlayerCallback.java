/*
 * Playback callback for MPL. It shows MPL's interstitial at playback end if it is already loaded,
 * and progress updates do nothing.
 */
package unnamed;

import valnofen.audio.video.mixer.MPL;

public class PlayerCallback
extends PlaybackCallback {
    final MPL player;

    public PlayerCallback(MPL player) {
        super();
        this.player = player;
    }

    @Override
    public void onPlaybackEnd() {
        if (MPL.getInterstitial(this.player).isLoaded()) {
            MPL.getInterstitial(this.player).show();
            return;
        }
    }

    @Override
    public void onProgress(int code) {
    }
}
