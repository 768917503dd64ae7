/*
 * Stand-in for the ffmpeg library that the app loads on a phone: it hands the command to the
 * machine's own ffmpeg and leaves what ffmpeg prints in workFolder + "vk.log".
 */
package com.netcompss.loader;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import unnamed.FfmpegException;

public class LoadJNI {

	public void run(String[] command, String workFolder, Context context) throws FfmpegException {
		try {
			Process ffmpeg = new ProcessBuilder(command).redirectErrorStream(true)
					.redirectOutput(new File(workFolder + "vk.log")).start();
			ffmpeg.getOutputStream().close();
			ffmpeg.waitFor();
		} catch (IOException | InterruptedException e) {
			throw new FfmpegException("cannot run " + command[0], e);
		}
	}
}
