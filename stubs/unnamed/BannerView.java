/*
 * Stand-in for the ad service, which is not rebuilt here: it never loads an ad, so none shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class BannerView extends View {

	public BannerView(Context context) {
		super(context);
	}

	public void setAdSize(BannerSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void load(AdsRequest request) {
	}
}
