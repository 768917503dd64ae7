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
		// SINGLE_TOP reuses the home activity if it is already on top instead of starting another.
		i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		parentObjOHCL.startActivity(i);
		parentObjOHCL.finish();	
	}

}
