package valnofen.audio.video.mixer;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.VideoView;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import publisher.ListServer;
import unnamed.AppConstants;

/**
 * The phone around the app: external storage at /sdcard, the media library, the publisher's list
 * server on this machine with AppConstants' URLs pointed at it, and the player's part.
 */
final class Host {

	/**
	 * Real paths on the test machine. Tests create and delete the files there directly.
	 */
	static final File SDCARD = new File("/sdcard");
	static final File MIXER_DIR = new File(SDCARD, "AudioVideoMixer");
	/**
	 * Generated clips live under target/media; -y below lets ffmpeg overwrite them on each run.
	 */
	private static final File MEDIA = new File("target/media");
	private static ListServer server;

	static void start() throws IOException {
		ShadowEnvironment.setExternalStorageDirectory(SDCARD.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Wiped before each test so files from earlier tests never show up in lists or mix counts.
		for (String dir : new String[] { "AudioVideoMixer", "Movies", "Music" }) {
			deleteTree(new File(SDCARD, dir));
		}
		// Registers Robolectric's fake media provider for the media authority, so MediaStore
		// inserts and queries work.
		Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
		// One server for the whole run. It is started once and re-pointed by every start.
		if (server == null) {
			server = new ListServer(new File("stubs/publisher"));
		}
		pointAt(server);
	}

	static void pointAt(ListServer listServer) {
		// Only the path of each URL is kept, behind the server's address. Since the path is read
		// from the current URL, repeated calls keep the same path.
		AppConstants.mainUrl = listServer.address() + URI.create(AppConstants.mainUrl).getPath();
		AppConstants.giftUrl = listServer.address() + URI.create(AppConstants.giftUrl).getPath();
		AppConstants.listUrl = listServer.address() + URI.create(AppConstants.listUrl).getPath();
	}

	/** Runs the main looper until the condition holds, as a phone would while background work runs. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 600 rounds of 100 ms, about a minute. Each round advances the looper clock and
		// sleeps in real time so worker threads can progress. A timeout is not reported here;
		// callers assert afterwards.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		// A final 500 ms lets work posted just after the condition came true also run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Makes a clip with ffmpeg: a test picture with a tone, or the tone alone. */
	static File makeClip(String name, int seconds, boolean video) throws Exception {
		MEDIA.mkdirs();
		File file = new File(MEDIA, name);
		String tone = "sine=frequency=440:duration=" + seconds;
		// At 10 frames per second, -g 10 puts a keyframe every second. -shortest ends the clip
		// with the shorter input, and -v error keeps the output to errors.
		String[] command = video
				? new String[] { "ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
						"testsrc=size=160x120:rate=10:duration=" + seconds, "-f", "lavfi", "-i", tone, "-g", "10",
						"-shortest", file.getPath() }
				: new String[] { "ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", tone, file.getPath() };
		run(command);
		return file;
	}

	/**
	 * Puts a file on the phone as Android does: a MediaStore row, then the file through its uri.
	 * Returns the path that the media library gave it.
	 */
	static String putOnPhone(File file, String mimeType, String title) throws Exception {
		boolean music = mimeType.startsWith("audio");
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		values.put(MediaStore.MediaColumns.SIZE, file.length());
		// Measured with ffprobe, so the media library reports the clip's real length.
		values.put(MediaStore.MediaColumns.DURATION, durationMs(file));
		values.put(MediaStore.MediaColumns.TITLE, title);
		if (music) {
			values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
		}
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Uri uri = resolver.insert(music ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
				: MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
		// The bytes go through the uri the provider returned, not straight to a path.
		try (OutputStream out = resolver.openOutputStream(uri)) {
			Files.copy(file.toPath(), out);
		}
		// The DATA column holds the path the provider chose for the file.
		try (Cursor row = resolver.query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null)) {
			row.moveToFirst();
			return row.getString(0);
		}
	}

	/**
	 * Puts a video on the phone and chooses it in the video list, which opens the trim screen on
	 * it; the player is then prepared.
	 */
	static TrimVideo chooseVideo(File clip) throws Exception {
		String path = putOnPhone(clip, "video/mp4", clip.getName());
		MainActivity list = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = (GridView) list.findViewById(R.id.videoview);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Built from the intent the list started, so the trim screen gets the same extras.
		TrimVideo trim = Robolectric.buildActivity(TrimVideo.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		prepare(trim.videoView, path);
		return trim;
	}

	/** The phone's player has opened the file: the prepared call with its real duration. */
	static void prepare(VideoView view, String path) throws Exception {
		int duration = durationMs(new File(path));
		// The player shadow needs media info for the data source before the player is given that
		// path.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource(path);
		player.prepare();
		// Set so that the view's getDuration returns the clip's real length.
		shadowOf(view).setDuration(duration);
		// Calls the activity's prepared listener directly, since nothing is really played.
		shadowOf(view).getOnPreparedListener().onPrepared(player);
	}

	static int durationMs(File file) throws Exception {
		String seconds = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
				file.getPath());
		// ffprobe prints seconds, for example "20.023000", which rounds to 20023 ms.
		return (int) Math.round(Double.parseDouble(seconds.trim()) * 1000);
	}

	static String run(String... command) throws Exception {
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The output is read fully before waitFor, so a full pipe cannot stall the process. Stderr
		// is merged in, so error text reaches the exception.
		String output = new String(process.getInputStream().readAllBytes());
		if (process.waitFor() != 0) {
			throw new IOException(String.join(" ", command) + ": " + output);
		}
		return output;
	}

	private static void deleteTree(File dir) throws IOException {
		if (dir.exists()) {
			try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
				// Reverse order deletes children before their folders; deleting a non-empty folder
				// fails.
				paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
			}
		}
	}
}
