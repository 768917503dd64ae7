/*
 * Opens a volume dialog on click and inflates volume_xml into the activity's shared overlayView.
 * It stores the system AudioManager on the activity and sets the bar to the music stream's range
 * and current volume. The dialog is kept in confirmDialog so PlayerVolumeSeekListener can dismiss
 * it when a drag ends.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.vp;

public class VolumeClickListener implements View.OnClickListener {
	
	
	vp parentObjVCL;
	//Constructor
	public VolumeClickListener(vp activityObj){
		
		parentObjVCL = activityObj;
	}

	public void onClick(View arg0) {
		parentObjVCL.layoutInflater = (LayoutInflater) parentObjVCL.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		parentObjVCL.overlayView = parentObjVCL.layoutInflater.inflate(R.layout.volume_xml, null);
		AlertDialog.Builder confirmDialog = new AlertDialog.Builder(parentObjVCL);
		confirmDialog.setView(parentObjVCL.overlayView);
		SeekBar changeSeek = (SeekBar) parentObjVCL.overlayView.findViewById(R.id.seekBar12);
		// Stored before the listener exists, because PlayerVolumeSeekListener reads it back
		// through getAudioManager.
		vp.setAudioManager(parentObjVCL, (AudioManager)parentObjVCL.getSystemService(Context.AUDIO_SERVICE));
		// The range runs from 0 to the stream maximum, e.g. 15, so each step is one volume index.
		changeSeek.setMax(vp.getAudioManager(parentObjVCL).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// Set before the listener is attached, so this initial value does not call
		// setStreamVolume.
		changeSeek.setProgress(vp.getAudioManager(parentObjVCL).getStreamVolume(AudioManager.STREAM_MUSIC));
		changeSeek .setOnSeekBarChangeListener(new PlayerVolumeSeekListener(this));
		parentObjVCL.confirmDialog = confirmDialog.create();
		parentObjVCL.confirmDialog.show();
		
	}

	

}
