/*
 * Shows every video in shared storage as a grid, with a banner and an interstitial ad. onCreate
 * sets up the ads, then loadVideos queries MediaStore, keeps the cursor and its row count, and
 * attaches a VideoListAdapter and a VideoItemClickListener to the grid. Static accessors let those
 * helpers read this activity's cursor, interstitial and columnIndex. Back reloads the interstitial
 * and returns to Aa.
 */
package valnofen.audio.video.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.RelativeLayout;

import unnamed.AdsRequest;
import unnamed.AdsRequestBuilder;
import unnamed.AppConstants;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullScreenAd;
import unnamed.MainPlaybackCallback;
import unnamed.VideoItemClickListener;
import unnamed.VideoListAdapter;

public class MainActivity extends Activity {

	GridView videoGrid;
	public Bitmap thumbnail;
	/**
	 * Static, so it keeps the count from the latest load and is readable from any class.
	 */
	public static int videoCount = 0;
	private int columnIndex;
	private FullScreenAd interstitialAd;
	private Cursor cursor;
	AdsRequest adRequest;

	/**
	 * Static setter and getter take the activity explicitly so other classes can read and write
	 * its private columnIndex.
	 */
	public static void setColumnIndex(MainActivity mainActivity, int i) {
		mainActivity.columnIndex = i;
	}

	public static int getColumnIndex(MainActivity mainActivity) {
		return mainActivity.columnIndex;
	}

	public static Cursor getCursor(MainActivity mainActivity) {
		return mainActivity.cursor;
	}

	public static FullScreenAd getInterstitial(MainActivity mainActivity) {
		return mainActivity.interstitialAd;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// An exception anywhere in ad setup is swallowed; interstitialAd stays null if the failure
		// comes before it is assigned.
		try {
			BannerView adView = new BannerView(this);
			adView.setAdSize(BannerSize.STANDARD);
			adView.setAdUnitId(AppConstants.bannerAdUnitId);
			RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adView);
			adContainer.addView(adView);
			adRequest = new AdsRequestBuilder().build();
			adView.load(adRequest);
			interstitialAd = new FullScreenAd(this);
			interstitialAd.setUnitId(AppConstants.interstitialAdUnitId);
			interstitialAd.load(adRequest);
			interstitialAd.setListener(new MainPlaybackCallback(
					this));
		} catch (Exception e) {
		}
		loadVideos();
	}

	private void loadVideos() {
		System.gc();
		String[] proj = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED };
		// managedQuery lets the activity manage the cursor's lifecycle, so the cursor is not
		// closed here. Rows come back in the provider's default order.
		cursor = this.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, null);
		videoCount = cursor.getCount();
		videoGrid = (GridView) findViewById(R.id.videoview);
		videoGrid
				.setAdapter(new VideoListAdapter(this, getApplicationContext()));
		videoGrid.setOnItemClickListener(new VideoItemClickListener(this));
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// A new interstitial load starts only when the ad object was created.
		if (interstitialAd != null)
			interstitialAd.load(adRequest);
		Intent intent = new Intent(getApplicationContext(), Aa.class);
		// CLEAR_TOP removes activities above an existing Aa instead of stacking a second copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
