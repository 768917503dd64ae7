/*
 * Applies every seek bar change straight to the music stream volume, and closes the volume dialog
 * once the user lifts their finger.
 */
package unnamed;

import android.media.AudioManager;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.TrimVideo;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VolumeDialogClickListener parent;

    VolumeSeekListener(VolumeDialogClickListener parent) {
        this.parent = parent;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Flags 0 means no system volume panel or sound goes with the change. Progress i already
        // lies within the stream's range, because the bar's maximum was set to the stream's
        // maximum.
        TrimVideo.getAudioManager(this.parent.activity).setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.parent.activity.confirmDialog.dismiss();
    }
}
