/*
 * Opens a single-choice dialog of five video size options. The choice is handled by
 * ScreenSizeItemListener, which gets the same array so it can compare the picked entry.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import valnofen.audio.video.mixer.TrimVideo;

public class ScreenSizeClickListener implements View.OnClickListener {

    final TrimVideo activity;

    public ScreenSizeClickListener(TrimVideo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        final CharSequence[] screenSize = new CharSequence[]{"Orignal", "25%", "50%", "75%", "100%"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Select Screen Size");
        builder.setSingleChoiceItems(screenSize, -1, new ScreenSizeItemListener(this, screenSize));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Because -1 is passed above, the builder preselects nothing; this marks the first entry
        // once the dialog is showing.
        alertDialog.getListView().setItemChecked(0, true);
    }
}
