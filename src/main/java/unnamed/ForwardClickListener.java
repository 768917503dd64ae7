package unnamed;

import android.view.View;

import valnofen.audio.video.mixer.vp;

/**
 * Skips forward, capped at the clip duration.
 */
public class ForwardClickListener implements View.OnClickListener{
	
	vp parentObjPFCL;
	
	public ForwardClickListener(vp sc){
		parentObjPFCL = sc;
	}
	public void onClick(View v) {
		int pos = parentObjPFCL.videoView.getCurrentPosition();
		// The step comes from getBackwardSkipMs despite this being the forward button.
		if((pos+vp.getBackwardSkipMs(parentObjPFCL)) <= parentObjPFCL.videoView.getDuration()){
			parentObjPFCL.videoView.seekTo(pos+vp.getBackwardSkipMs(parentObjPFCL));
			parentObjPFCL.seekBar.setProgress((pos+vp.getBackwardSkipMs(parentObjPFCL)));
		}else{
			parentObjPFCL.videoView.seekTo(parentObjPFCL.videoView.getDuration());
			parentObjPFCL.seekBar.setProgress(parentObjPFCL.videoView.getDuration());
		}
	}

}
