package unnamed;

import android.content.Intent;
import android.view.View;

import valnofen.audio.video.mixer.Aa;
import valnofen.audio.video.mixer.vp;

/**
 * Goes to the home screen and closes the player.
 */
public class OpenHomeClickListener implements View.OnClickListener {
	
	vp parentObjOHCL;
	
	public OpenHomeClickListener(vp activityObj){
		parentObjOHCL = activityObj;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(parentObjOHCL, Aa.class);
		// CLEAR_TOP returns to the home activity already in the stack instead of starting another.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		parentObjOHCL.startActivity(i);
		parentObjOHCL.finish();	
	}

}
