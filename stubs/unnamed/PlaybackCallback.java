/*
 * Stand-in for the ad service, which is not rebuilt here: it never loads an ad, so none shows.
 */
package unnamed;

public abstract class PlaybackCallback {

	public abstract void onPlaybackEnd();

	public abstract void onProgress(int code);
}
