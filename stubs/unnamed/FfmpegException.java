/*
 * Stand-in for the ffmpeg library's error: the command could not be run at all.
 */
package unnamed;

public class FfmpegException extends Exception {

	public FfmpegException(String message, Throwable cause) {
		super(message, cause);
	}
}
