/*
 * Stand-in for the ad service, which is not rebuilt here: it never loads an ad, so none shows.
 */
package unnamed;

import android.content.Context;

public class FullScreenAd {

	public FullScreenAd(Context context) {
	}

	public void setUnitId(String unitId) {
	}

	public void setListener(PlaybackCallback listener) {
	}

	public void load(AdsRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
