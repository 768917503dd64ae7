/*
 * Remembers the seek bar's latest position. When the user lifts their finger, it writes that value
 * as the system screen brightness and closes the dialog held in the activity's infoDialog.
 */
package unnamed;

import android.provider.Settings;
import android.widget.SeekBar;

class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final BrightnessDialogClickListener parent;
    int progress;

    BrightnessSeekListener(BrightnessDialogClickListener parent) {
        this.parent = parent;
        this.progress = 0;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Only recorded here; nothing is applied until the drag ends.
        this.progress = i;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.progress = seekBar.getProgress();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        Settings.System.putInt(this.parent.activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, this.progress);
        this.parent.activity.infoDialog.dismiss();
    }
}
