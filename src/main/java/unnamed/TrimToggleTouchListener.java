/*
 * Shows or hides the trim screen's top and bottom bars on each touch. Each touch animates both
 * bars and flips their visibility. The slide directions come from the static
 * AppState.controlsState, which the player screen's toggle also uses and which is inverted after
 * every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.TrimVideo;

public class TrimToggleTouchListener implements View.OnTouchListener {

	TrimVideo parentObjTTT;
	//Constructor
	public TrimToggleTouchListener(TrimVideo activityObj){
		parentObjTTT = activityObj;
	}
	public boolean onTouch(View v, MotionEvent event) {
		// State 0 slides the bottom bar up and the top bar down, then sets 1. The else branch
		// reverses both animations and sets 0 again.
		if(AppState.controlsState==0){
			parentObjTTT.bottomLayout.startAnimation(AnimationUtils.loadAnimation(parentObjTTT.getApplicationContext(), R.anim.slide_up));

			// Each bar's visibility is flipped from its current state, independent of the flag.
			if(parentObjTTT.bottomLayout.getVisibility() == View.VISIBLE){
				parentObjTTT.bottomLayout.setVisibility(View.GONE);
			}else{
				parentObjTTT.bottomLayout.setVisibility(View.VISIBLE);
			}

			parentObjTTT.topLayout.startAnimation(AnimationUtils.loadAnimation(parentObjTTT.getApplicationContext(), R.anim.top_slide_down));

			if(parentObjTTT.topLayout.getVisibility() == View.VISIBLE){
				parentObjTTT.topLayout.setVisibility(View.GONE);
			}else{
				parentObjTTT.topLayout.setVisibility(View.VISIBLE);
			}
			AppState.controlsState=1;
		}else{
			parentObjTTT.bottomLayout.startAnimation(AnimationUtils.loadAnimation(parentObjTTT.getApplicationContext(), R.anim.slide_down));

			if(parentObjTTT.bottomLayout.getVisibility() == View.VISIBLE){
				parentObjTTT.bottomLayout.setVisibility(View.GONE);
			}else{
				parentObjTTT.bottomLayout.setVisibility(View.VISIBLE);
			}

			parentObjTTT.topLayout.startAnimation(AnimationUtils.loadAnimation(parentObjTTT.getApplicationContext(), R.anim.top_slide_up));

			if(parentObjTTT.topLayout.getVisibility() == View.VISIBLE){
				parentObjTTT.topLayout.setVisibility(View.GONE);
			}else{
				parentObjTTT.topLayout.setVisibility(View.VISIBLE);
			}
			AppState.controlsState=0;
		}
		// Returning false lets the view's own touch handling run as well.
		return false;
	}

}
