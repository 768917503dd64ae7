/*
 * On click, opens a dialog whose seek bar controls the music stream volume. It reuses the
 * TrimVideo fields for the inflater and inflated view that the brightness dialog also fills. The
 * AudioManager is stored on the activity so VolumeSeekListener can change the volume, and the
 * dialog is kept in confirmDialog so the listener can dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.TrimVideo;

public class VolumeDialogClickListener implements View.OnClickListener {

    final TrimVideo activity;

    public VolumeDialogClickListener(TrimVideo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.layoutInflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity.overlayView = this.activity.layoutInflater.inflate(R.layout.volume_xml, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
        alert.setView(this.activity.overlayView);
        // The volume layout uses the same seek bar id as the brightness layout.
        SeekBar sb = (SeekBar) this.activity.overlayView.findViewById(R.id.seekBar12);
        // The bar is bounded by the music stream's maximum and starts at its
        // current level.
        TrimVideo.setAudioManager(this.activity, (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE));
        sb.setMax(TrimVideo.getAudioManager(this.activity).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sb.setProgress(TrimVideo.getAudioManager(this.activity).getStreamVolume(AudioManager.STREAM_MUSIC));
        sb.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        this.activity.confirmDialog = alert.create();
        this.activity.confirmDialog.show();
    }
}
