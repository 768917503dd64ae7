/*
 * Skips playback back by the activity's backward skip amount, clamped at 0, and keeps the seek bar
 * in step.
 */
package unnamed;

import android.view.View;

import valnofen.audio.video.mixer.vp;

public class RewindClickListener implements View.OnClickListener{
	
	vp parentObjPCRC;
	
	public RewindClickListener(vp sc) {
		parentObjPCRC = sc;
	}
	public void onClick(View v) {
		int pos = parentObjPCRC.videoView.getCurrentPosition();
		// Example: at 3000 ms with a 5000 ms skip, -2000 is below 0, so both the video and the bar
		// go to 0.
		if((pos-vp.getBackwardSkipMs(parentObjPCRC))>=0){
			parentObjPCRC.videoView.seekTo(pos-vp.getBackwardSkipMs(parentObjPCRC));
			parentObjPCRC.seekBar.setProgress(pos-vp.getBackwardSkipMs(parentObjPCRC));
		}else{
			parentObjPCRC.videoView.seekTo(0);
			parentObjPCRC.seekBar.setProgress(0);
		}			
		
	}

	

}
