/*
 * Once the video is prepared, flips its play state and sizes the seek bar to the duration in
 * milliseconds. It also shows that duration in endText and starts the once-a-second progress
 * updates.
 */
package unnamed;

import android.media.MediaPlayer;

import valnofen.audio.video.mixer.vp;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	
	vp parentObjPPL;
	//constructor
	public PlayerPreparedListener(vp activityObj){
		parentObjPPL = activityObj;
	}
	public void onPrepared(MediaPlayer mp) {
		if (parentObjPPL.videoView.isPlaying()) { 
			parentObjPPL.videoView.pause();
		} else {
			parentObjPPL.videoView.start();
		}

		// The bar's range is in milliseconds, so its progress maps straight to seekTo positions.
		parentObjPPL.seekBar.setMax(parentObjPPL.videoView.getDuration());
		parentObjPPL.endText.setText(vp.formatTime(parentObjPPL.videoView.getDuration(), true));
		parentObjPPL.seekBar.postDelayed(vp.getUpdateTask(parentObjPPL), 1000L);
		
	}

}
