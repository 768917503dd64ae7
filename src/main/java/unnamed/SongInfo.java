package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

/**
 * One song of the music list. Expects a cursor whose columns 0 to 5 are in the order title,
 * artist, album, duration, data, id.
 */
public class SongInfo
{
	/**
	 * Every constructor call adds to these lists and nothing here clears them, so a second load
	 * doubles the entries. Titles and paths share indexes.
	 */
	public static ArrayList titles = new ArrayList();
	public static ArrayList paths = new ArrayList();
	private String title;
	private String artist;
	private String album;
	private String duration;
	private String data;
	private String id;

	public SongInfo(Cursor cursor)
	{
		this.title = cursor.getString(0);
		// Log.i throws on a null message, so a row with a null title fails here.
		Log.i("Title", this.title);
		this.artist = cursor.getString(1);
		this.album = cursor.getString(2);
		this.duration = cursor.getString(3);
		this.data = cursor.getString(4);
		this.id = cursor.getString(5);
		// The title and the path are added together, which keeps both lists the same length.
		titles.add(this.title);
		paths.add(this.data);
	}
}
