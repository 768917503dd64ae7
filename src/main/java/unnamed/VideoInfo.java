package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * Expects a cursor whose columns 0 to 5 are in the order title, display name, artist, mime type,
 * data, size.
 */
public class VideoInfo
{
	public static ArrayList titles = new ArrayList();
	public static ArrayList durations = new ArrayList();
	private String title;
	private String displayName;
	private String artist;
	private String mimeType;
	private String data;
	private String size;

	public VideoInfo(Cursor cursor)
	{
		this.title = cursor.getString(0);
		// Log.i throws on a null message, so a row with a null title fails here.
		Log.i("Title", this.title);
		this.displayName = cursor.getString(1);
		this.artist = cursor.getString(2);
		this.mimeType = cursor.getString(3);
		this.data = cursor.getString(4);
		this.size = cursor.getString(5);
		titles.add(this.title);
		// The durations list receives the data column, not a duration.
		durations.add(this.data);
	}
}
