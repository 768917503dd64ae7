/*
 * Tracks the brightness bar's value. When the drag ends, it writes the value to the system
 * SCREEN_BRIGHTNESS setting and closes the dialog opened by BrightnessClickListener.
 */
package unnamed;

import android.widget.SeekBar;

class PlayerBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

	//Object of BrightnessClickListener class
	BrightnessClickListener bcl;
	int brightness ;
	//Constructor
	PlayerBrightnessSeekListener(BrightnessClickListener obj){
		bcl = obj;
		brightness = 0;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		brightness = progress;
	}
	

	public void onStartTrackingTouch(SeekBar seekBar) {
		// Needed because the bar's initial progress was set before this listener was attached.
		// Without it, brightness would still be 0 on a touch without movement.
		brightness = seekBar.getProgress();
	}
	

	public void onStopTrackingTouch(SeekBar seekBar) {
		android.provider.Settings.System.putInt(bcl.parentObjBCL.getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS,brightness);
				bcl.parentObjBCL.infoDialog.dismiss();
	}

}
