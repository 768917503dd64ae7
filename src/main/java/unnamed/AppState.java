package unnamed;

/**
 * State shared between the screens: the chosen video and song, the trim window that the cut
 * recorded for the mix, the file the player shows, and the toggles of the player bars.
 */
public class AppState {

	/**
	 * Name of the chosen video's copy in the mixer folder, which the trim screen cuts.
	 */
	public static String cutFileName = "cut.mp4";
	/**
	 * Appended to every generated output name, as in AudioVideoMixer1234.mp4.
	 */
	public static String outputExtension = ".mp4";

	public static String videoName;
	public static String selectedVideoPath;
	public static String audioName;
	public static String audioPath;

	// Set by the cut and read by the mix as its -ss and -t values.
	public static String trimStartTime;
	public static String trimDurationText;
	/**
	 * Length of the slice in milliseconds; the cut formats it into trimDurationText.
	 */
	public static int trimDurationMs;
	public static String outputFilePath;

	/**
	 * The output file that the player shows and that its delete button removes.
	 */
	public static String playVideoPath;

	public static int controlsState = 0;
	public static int userPaused = 0;
}
