package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * File helpers for the cut and the mix: the working copies, the ffmpeg log and its status.
 */
public class FileUtils {

	/**
	 * ffmpeg prints its muxing summary only when it has written the output file.
	 */
	private static final String FINISHED_MARK = "muxing overhead";

	/**
	 * Copies the chosen video into the mixer folder as AppState.cutFileName, where the cut reads
	 * it.
	 */
	public static void initPaths(String videoPath, String mixerDirPath) {
		// REPLACE_EXISTING overwrites the copy from an earlier choice. A failed copy is only
		// printed, so the cut then reads whatever file is already there.
		copy(new File(videoPath), new File(mixerDirPath, AppState.cutFileName));
	}

	/**
	 * Makes the work folder, where ffmpeg leaves its log.
	 */
	public static void initFilesDir(Context context, String filesDirPath) {
		// mkdirs returns false when the folder already exists; the result is ignored, so calling
		// it again changes nothing.
		new File(filesDirPath).mkdirs();
	}

	public static boolean fileExists(String path) {
		return new File(path).exists();
	}

	public static void deleteFile(String path) {
		// Deleting a missing file returns false, which is ignored.
		new File(path).delete();
	}

	/**
	 * Copies a file into a folder under its own name; a missing file copies nothing.
	 */
	public static void copyFileToDir(String filePath, String dirPath) {
		File file = new File(filePath);
		copy(file, new File(dirPath, file.getName()));
	}

	private static void copy(File from, File to) {
		try {
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the ffmpeg log: failed unless ffmpeg finished writing its output.
	 */
	public static String getStatusFromLog(String logPath) {
		try {
			// Reads the whole log at once. A missing log throws here and so counts as Failed.
			String log = new String(Files.readAllBytes(new File(logPath).toPath()), StandardCharsets.UTF_8);
			if (log.contains(FINISHED_MARK)) {
				return "Transcoding Status: Finished OK";
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "Transcoding Status: Failed";
	}
}
