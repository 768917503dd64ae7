/*
 * When the trim video is prepared, sets the range seek bar to span the whole duration. It then
 * attaches the range listener and the click listener for the play control.
 */
package unnamed;

import android.media.MediaPlayer;

import valnofen.audio.video.mixer.TrimVideo;

public class TrimPreparedListener implements MediaPlayer.OnPreparedListener {
	
	TrimVideo parentObjTPL;
	//constructor
	public TrimPreparedListener(TrimVideo activityObj){
		parentObjTPL = activityObj;
	}
	public void onPrepared(MediaPlayer mp) {
		parentObjTPL.seekBar.setSeekBarChangeListener(new TrimRangeListener(this));
       
        // set data to seek bar
        parentObjTPL.seekBar.setMaxValue(mp.getDuration());
        parentObjTPL.seekBar.setLeftProgress(0);
        parentObjTPL.seekBar.setRightProgress(mp.getDuration());
        // Example: a 60000 ms clip passes 6000 as the minimum difference between the two ends.
        parentObjTPL.seekBar.setProgressMinDiff(mp.getDuration() / 10);
        parentObjTPL.videoControlView.setOnClickListener(new TrimPlayClickListener(this));
        
	}

}
