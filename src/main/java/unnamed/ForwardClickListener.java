/*
 * Skips playback forward by the activity's forward skip amount, clamped to the video duration, and
 * moves the seek bar to match.
 */
package unnamed;

import android.view.View;

import valnofen.audio.video.mixer.vp;

public class ForwardClickListener implements View.OnClickListener{
	
	vp parentObjPFCL;
	
	public ForwardClickListener(vp sc){
		parentObjPFCL = sc;
	}
	public void onClick(View v) {
		int pos = parentObjPFCL.videoView.getCurrentPosition();
		// Example: at 58000 ms with a 10000 ms skip and a 60000 ms duration, 68000 passes the end,
		// so playback seeks to 60000.
		if((pos+vp.getForwardSkipMs(parentObjPFCL)) <= parentObjPFCL.videoView.getDuration()){
			parentObjPFCL.videoView.seekTo(pos+vp.getForwardSkipMs(parentObjPFCL));
			parentObjPFCL.seekBar.setProgress((pos+vp.getForwardSkipMs(parentObjPFCL)));
		}else{
			parentObjPFCL.videoView.seekTo(parentObjPFCL.videoView.getDuration());
			parentObjPFCL.seekBar.setProgress(parentObjPFCL.videoView.getDuration());
		}
	}

}
