/*
 * Seeks the video to the seek bar's position, in milliseconds, only when the user moves the bar.
 */
package unnamed;

import android.widget.SeekBar;

import valnofen.audio.video.mixer.vp;

public class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {
	
	vp parentObjPSL;
	
	public PlayerSeekListener(vp activityObj){
		parentObjPSL = activityObj;
	}
	
	
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// setProgress calls from the ticker and skip buttons arrive with fromUser false, so they
		// cause no second seek.
		if(fromUser){
			parentObjPSL.videoView.seekTo(progress);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		
		
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	
}
