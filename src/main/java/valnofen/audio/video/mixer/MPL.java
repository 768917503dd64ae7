/*
 * Lists music tracks from shared storage in a ListView, with a banner and an interstitial ad.
 * onCreate sets up ads, queries MediaStore for music rows, turns each into a SongInfo and attaches
 * an Mp3ListAdapter, with taps handled by FileItemClickListener. Static getters let other classes
 * read this activity's private ad and flag state. Back returns to TrimVideo.
 */
package valnofen.audio.video.mixer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.AdsRequest;
import unnamed.AdsRequestBuilder;
import unnamed.AppConstants;
import unnamed.AppState;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FileItemClickListener;
import unnamed.FullScreenAd;
import unnamed.Mp3ListAdapter;
import unnamed.PlayerCallback;
import unnamed.SongInfo;

public class MPL extends Activity {
	ListView musicList;
	public String songTitle = null;
	public String songArtist = null;
	public String songAlbum = null;
	public String songPath = null;

	/**
	 * Raw list of SongInfo objects, one per row of the music query.
	 */
	ArrayList songs = new ArrayList();
	String searchQuery = "";
	private FullScreenAd interstitialAd;
	AdsRequest adRequest;
	private boolean adShown = false;
	private boolean commandValidationFailed = false;
	public String outputDir;
	public String workDir;
	public String logPath;
	/**
	 * Read once when the activity object is built, so it captures AppState.videoName as it was at
	 * that moment.
	 */
	public String inputFileName = AppState.videoName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp3_list);

		// Any exception during ad setup is swallowed; if it happens before the assignment,
		// interstitialAd stays null.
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
			// The callback is given this activity, so it can read state through the static getters
			// below.
			interstitialAd.setListener(new PlayerCallback(this));
		} catch (Exception e) {
		}
		musicList = (ListView) findViewById(R.id.lv_music);
		Cursor c = queryAudio(this);
		// The query may return null; the list is then built from whatever SongInfo holds.
		if (c != null) {
			while (c.moveToNext()) {
				songs.add(new SongInfo(c));
			}
			// Closed once every row has been read; SongInfo objects are built from the cursor
			// during iteration.
			c.close();
		}

		// The adapter reads SongInfo's static titles and paths, not the songs list.
		musicList.setAdapter(new Mp3ListAdapter(this, SongInfo.titles,
				SongInfo.paths));
		musicList.setOnItemClickListener(new FileItemClickListener(this));

	}

	/**
	 * Requests title, artist, album, duration, file path (_data) and _id for rows with is_music
	 * nonzero, sorted by title.
	 */
	private Cursor queryAudio(MPL start) {
		String[] columns = { "title", "artist", "album", "duration", "_data",
				"_id" };
		String where = "is_music != 0";
		String sort = "title";
		Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		return getContentResolver().query(contentUri, columns, where, null,
				sort);
	}

	/**
	 * Returns to TrimVideo with CLEAR_TOP, so an existing TrimVideo on the stack is brought
	 * forward and activities above it are removed. The custom animation needs ActivityOptions,
	 * added in API 16, hence the NewApi suppression.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), TrimVideo.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent, ActivityOptions.makeCustomAnimation(
				getApplicationContext(), R.anim.top_slide_down,
				R.anim.slide_down).toBundle());
	}

	/**
	 * Static getters take the activity as an argument and expose its private fields to other
	 * classes.
	 */
	public static boolean isAdShown(MPL mixerActivity) {
		return mixerActivity.adShown;
	}

	public static boolean isCommandValidationFailed(MPL mixerActivity) {
		return mixerActivity.commandValidationFailed;
	}

	public static FullScreenAd getInterstitial(MPL mixerActivity) {
		return mixerActivity.interstitialAd;
	}
}
