/*
 * On click, opens a dialog whose seek bar starts at the current system screen brightness and hands
 * it to BrightnessSeekListener, which writes the chosen value back. The inflater, the inflated
 * view and the dialog are stored on the TrimVideo activity, where the seek listener later finds
 * the dialog to dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import valnofen.audio.video.mixer.R;
import valnofen.audio.video.mixer.TrimVideo;

public class BrightnessDialogClickListener implements View.OnClickListener {

    final TrimVideo activity;

    public BrightnessDialogClickListener(TrimVideo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.layoutInflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity.overlayView = this.activity.layoutInflater.inflate(R.layout.brithness_xml, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
        alert.setView(this.activity.overlayView);
        SeekBar sb = (SeekBar) this.activity.overlayView.findViewById(R.id.seekBar12);
        // If the brightness setting cannot be found, the exception is only logged and the bar
        // starts at 0.
        float brightness = 0.0f;
        try {
            brightness = Settings.System.getInt(this.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        sb.setProgress((int) brightness);
        sb.setOnSeekBarChangeListener(new BrightnessSeekListener(this));
        // Kept on the activity so BrightnessSeekListener can close it after the drag.
        this.activity.infoDialog = alert.create();
        this.activity.infoDialog.show();
    }
}
