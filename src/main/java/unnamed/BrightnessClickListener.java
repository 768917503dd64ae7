/*
 * Opens a dialog holding a brightness seek bar when its view is clicked. The click inflates
 * brightness_xml into the activity's shared overlayView field and sets the bar to the current
 * system brightness. It then attaches a PlayerBrightnessSeekListener, which writes the chosen
 * value back. The dialog is stored in the activity's infoDialog field so that listener can dismiss
 * it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.vp;

public class BrightnessClickListener implements View.OnClickListener {
	
	vp parentObjBCL;
	
	public BrightnessClickListener(vp activityObj){
		
		parentObjBCL = activityObj;
		
	}
	public void onClick(View v) {
		parentObjBCL.layoutInflater = (LayoutInflater) parentObjBCL.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		parentObjBCL.overlayView = parentObjBCL.layoutInflater.inflate(R.layout.brithness_xml, null);			
		AlertDialog.Builder adb = new AlertDialog.Builder(parentObjBCL);
		adb.setView(parentObjBCL.overlayView);
		SeekBar changeSeek = (SeekBar)parentObjBCL.overlayView.findViewById(R.id.seekBar12);
		// Stays 0 when the setting is not found, so the bar then starts at zero.
		float curBrightnessValue=0;
		try {
			curBrightnessValue = android.provider.Settings.System.getInt(
					parentObjBCL.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		int screen_brightness = (int) curBrightnessValue;
		// Set before the listener is attached, so this initial value does not reach it.
		changeSeek.setProgress(screen_brightness);
		changeSeek .setOnSeekBarChangeListener(new PlayerBrightnessSeekListener(this));
		parentObjBCL.infoDialog = adb.create();
		parentObjBCL.infoDialog.show();

	}

}
