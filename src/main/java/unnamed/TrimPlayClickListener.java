/*
 * On a tap, passes the TrimPreparedListener's parentObjTPL to TrimVideo.togglePlaybackOf; it keeps
 * no state of its own.
 */
package unnamed;

import android.view.View;

import valnofen.audio.video.mixer.TrimVideo;

class TrimPlayClickListener implements View.OnClickListener {
	
	TrimPreparedListener parentObjTPCL;
	//Constructor
	TrimPlayClickListener(TrimPreparedListener activityObj){
		parentObjTPCL = activityObj;
	}
	public void onClick(View arg0) {
		TrimVideo.togglePlaybackOf(parentObjTPCL.parentObjTPL);
	}

}
