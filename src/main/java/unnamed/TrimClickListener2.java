package unnamed;

import android.view.View;

import valnofen.audio.video.mixer.TrimVideo;

/**
 * Tap on the video control view toggles playback of the trim activity.
 */
class TrimClickListener2 implements View.OnClickListener {
	
	TrimPreparedListener parentObjTCL22;
	//Constructor
	TrimClickListener2(TrimPreparedListener activityObj){
		parentObjTCL22 = activityObj;
	}
	public void onClick(View arg0) {
		TrimVideo.togglePlaybackOf(parentObjTCL22.parentObjTPL);
	}

}
