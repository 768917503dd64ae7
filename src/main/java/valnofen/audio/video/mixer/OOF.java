/*
 * Lists the app's own output videos: files whose names start with "mix" under
 * /sdcard/AudioVideoMixer/ and its subfolders. onCreate sets up ads, then loadFiles counts
 * MediaStore videos, walks the folder to fill files and fileNames, and hands fileNames to an
 * OutputListAdapter. Taps go to an OutputItemClickListener and the home image to an
 * OutputNavigateListener, both given this activity. Back reloads the interstitial and returns to
 * Aa.
 */
package valnofen.audio.video.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdsRequest;
import unnamed.AdsRequestBuilder;
import unnamed.AppConstants;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullScreenAd;
import unnamed.OutputItemClickListener;
import unnamed.OutputListAdapter;
import unnamed.OutputNavigateListener;
import unnamed.OutputPlaybackCallback;

public class OOF extends Activity {

	GridView outputGrid;
	ImageView homeButton;
	/**
	 * Filled as a side effect of collectMixFiles, in the same order as files.
	 */
	ArrayList fileNames = new ArrayList();
	public static int videoCount = 0;
	public static String[] options = { "PREVIEW", "SHARE", "DELETE", "DETAILS" };
	private FullScreenAd interstitialAd;
	public AdsRequest adRequest;
	private Cursor cursor;

	List files;

	public static FullScreenAd getInterstitial(OOF outputActivity) {
		return outputActivity.interstitialAd;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_output_files);
		// Ad setup failures are ignored and may leave interstitialAd null.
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
			interstitialAd.setListener(new OutputPlaybackCallback(this));
		} catch (Exception e) {
		}
		loadFiles();
		homeButton = (ImageView) findViewById(R.id.imgHome);
		homeButton.setOnClickListener(new OutputNavigateListener(this));
	}

	private void loadFiles() {
		System.gc();
		String[] proj = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DURATION };
		// Managed by the activity, so the cursor is not closed here.
		cursor = this.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				proj, null, null, null);
		// Counts every video on the device, not just the mix files listed in the grid.
		videoCount = cursor.getCount();

		// Example: a folder holding mix1.mp4, song.mp3 and a subfolder with mix2.mp4 yields two
		// files and two names; song.mp3 is skipped.
		files = collectMixFiles(new File("/sdcard/AudioVideoMixer/"));

		outputGrid = (GridView) findViewById(R.id.outputlist);
		// fileNames is appended to, never cleared, so running loadFiles again would list each file
		// twice.
		outputGrid.setAdapter(new OutputListAdapter(this,
				getApplicationContext(), fileNames));
		outputGrid.setOnItemClickListener(itemClickListener);
	}

	/**
	 * Depth-first walk: subfolders are descended into before later siblings are handled, so order
	 * follows listFiles, which is unspecified.
	 */
	private List collectMixFiles(File dir) {
		List allfiles = new ArrayList();
		File[] children = dir.listFiles();
		// listFiles() returns null when the folder does not exist yet
		if (children == null) {
			return allfiles;
		}
		for (File file : children) {
			if (file.isDirectory()) {
				allfiles.addAll(collectMixFiles(file));
			} else {
				// Only the file name is tested, case-sensitively; a folder named "mix" is still
				// descended into rather than listed.
				if (file.getName().startsWith("mix")) {
					allfiles.add(file);
					fileNames.add(file.getName());
				}
			}
		}
		return allfiles;
	}

	/**
	 * A field initializer, so the listener is created with this during construction, before
	 * onCreate has built any views.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new OutputItemClickListener(this);

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {

		// A new interstitial load is requested only if ad setup got far enough to create it.
		if (interstitialAd != null)
			interstitialAd.load(adRequest);
		Intent intent = new Intent(getApplicationContext(), Aa.class);
		// CLEAR_TOP brings back an existing Aa and drops activities above it; this screen then
		// finishes.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
