/*
 * Toggles the video between playing and paused on click and swaps the button image. It records a
 * user pause in AppState.userPaused and schedules the activity's update task one second later.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.vp;

public class PlayPauseClickListener implements View.OnClickListener {
	
	vp parentObjPPCL;
	
	public PlayPauseClickListener(vp activityObj) {
			
		parentObjPPCL = activityObj;
	}
	
	public void onClick(View v) {
		
		if(parentObjPPCL.videoView.isPlaying()){
			if (parentObjPPCL.videoView != null) {
				// Set to 1 so that ProgressTicker, finding playback stopped, does not seek to 0
				// and restart.
				AppState.userPaused = 1;
				parentObjPPCL.videoView.pause();
				parentObjPPCL.seekBar.postDelayed(vp.getUpdateTask(parentObjPPCL), 1000L);
				parentObjPPCL.playPauseButton.setBackgroundDrawable(((BitmapDrawable) parentObjPPCL.getResources().getDrawable(R.drawable.play)));
			}
		}else{
			if(parentObjPPCL.videoView != null) {
				AppState.userPaused = 0;
				parentObjPPCL.videoView.start();
				parentObjPPCL.playPauseButton.setBackgroundDrawable((BitmapDrawable) parentObjPPCL.getResources().getDrawable(R.drawable.pause));
	
				parentObjPPCL.seekBar.postDelayed(vp.getUpdateTask(parentObjPPCL), 1000L);
			}
		}
				
	}

}
