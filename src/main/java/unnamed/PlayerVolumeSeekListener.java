/*
 * Sets the music stream volume live as the volume bar moves, using the activity's stored
 * AudioManager. It closes the volume dialog when the drag ends.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.vp;

class PlayerVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
	//Object of VolumeClickListener class
	VolumeClickListener vcl;
	//Constructor
	PlayerVolumeSeekListener(VolumeClickListener obj){
		vcl = obj;
	}


	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// Flags 0 changes the volume without showing the system volume panel.
		vp.getAudioManager(vcl.parentObjVCL).setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
	}


	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		vcl.parentObjVCL.confirmDialog.dismiss();
	}
}
