/*
 * Shows or hides the player's top and bottom control bars on each touch. Each touch plays a slide
 * animation on both bars and flips each bar's visibility. The static AppState.controlsState flag,
 * 0 or 1, chooses the slide directions and is inverted after every touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.vp;

public class ControlsToggleListener implements View.OnTouchListener {

	vp parentObjCTL;
	
	public ControlsToggleListener(vp activityObj){
		
		parentObjCTL = activityObj;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
				
		// State 0 slides the bottom bar up and the top bar down, then sets 1. The else branch uses
		// the opposite pair and sets 0. TrimToggleTouchListener reads and writes the same static
		// field.
		if(AppState.controlsState==0){
			parentObjCTL.bottomLayout.startAnimation(AnimationUtils.loadAnimation(parentObjCTL.getApplicationContext(), R.anim.slide_up));
	        
	        // Visibility is flipped from each bar's own current state, not set from the flag.
	        if(parentObjCTL.bottomLayout.getVisibility() == View.VISIBLE){
	        	parentObjCTL.bottomLayout.setVisibility(View.GONE);
	        }else{
	        	parentObjCTL.bottomLayout.setVisibility(View.VISIBLE);
	        }
	        
	        parentObjCTL.topLayout.startAnimation(AnimationUtils.loadAnimation(parentObjCTL.getApplicationContext(), R.anim.top_slide_down));
	        
	        if(parentObjCTL.topLayout.getVisibility() == View.VISIBLE){
	        	parentObjCTL.topLayout.setVisibility(View.GONE);
	        }else{
	        	parentObjCTL.topLayout.setVisibility(View.VISIBLE);
	        }
			 AppState.controlsState=1;
	}else{
		parentObjCTL.bottomLayout.startAnimation(AnimationUtils.loadAnimation(parentObjCTL.getApplicationContext(), R.anim.slide_down));
        
        if(parentObjCTL.bottomLayout.getVisibility() == View.VISIBLE){
        	parentObjCTL.bottomLayout.setVisibility(View.GONE);
        }else{
        	parentObjCTL.bottomLayout.setVisibility(View.VISIBLE);
        }
        
        parentObjCTL.topLayout.startAnimation(AnimationUtils.loadAnimation(parentObjCTL.getApplicationContext(), R.anim.top_slide_up));
        
        if(parentObjCTL.topLayout.getVisibility() == View.VISIBLE){
        	parentObjCTL.topLayout.setVisibility(View.GONE);
        }else{
        	parentObjCTL.topLayout.setVisibility(View.VISIBLE);
        }
		AppState.controlsState=0;
	}
		
		// Returning false leaves the touch unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	

}
