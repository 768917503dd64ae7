/*
 * Once-a-second update task: copies the video position to the seek bar and start label, then
 * reposts itself while the video plays.
 */
package unnamed;

import valnofen.audio.video.mixer.vp;

public class ProgressTicker implements Runnable {
	
	vp parentObjPT;
	
	public ProgressTicker(vp activityObj){
		parentObjPT = activityObj;
	}

	public void run() {
		if (parentObjPT.seekBar != null) {
			parentObjPT.seekBar.setProgress(parentObjPT.videoView.getCurrentPosition());
			parentObjPT.startText.setText(vp.formatTime(parentObjPT.videoView.getCurrentPosition(), true));
		        	}
	        if(parentObjPT.videoView.isPlaying()){
	        	parentObjPT.seekBar.postDelayed(vp.getUpdateTask(parentObjPT), 1000L);
	        } else {
	        	// Stopped without a user pause counts as the end of playback, so the video loops
	        	// from 0.
	        	if(AppState.userPaused!=1){
	        		parentObjPT.videoView.seekTo(0);
	        		parentObjPT.videoView.start();
					parentObjPT.seekBar.postDelayed(vp.getUpdateTask(parentObjPT), 1000L);
	        	}
	        }
		}

}
