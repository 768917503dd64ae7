/*
 * Applies the size picked in the screen size dialog to TrimVideo's video view, then dismisses the
 * dialog. Each branch calls one sizing method on the activity, except the 25% entry, which sets a
 * fixed 350 by 350 size on the view cast to Cvv.
 */
package unnamed;

import android.content.DialogInterface;

import valnofen.audio.video.mixer.Cvv;

class ScreenSizeItemListener implements DialogInterface.OnClickListener {
    final ScreenSizeClickListener parent;
    private final CharSequence[] screenSize;

    ScreenSizeItemListener(ScreenSizeClickListener parent, CharSequence[] screenSize) {
        this.parent = parent;
        this.screenSize = screenSize;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int item) {
        // == compares references here. It matches because the array holds these same literals, and
        // identical string literals are interned to one object.
        if (this.screenSize[item] == "Orignal") {
            this.parent.activity.setFullscreenVideoSize();
            dialog.dismiss();
        } else if (this.screenSize[item] == "25%") {
            ((Cvv) this.parent.activity.videoView).setDimensions(350, 350);
            dialog.dismiss();
        } else if (this.screenSize[item] == "50%") {
            this.parent.activity.setQuarterScreenVideoSize();
            dialog.dismiss();
        } else if (this.screenSize[item] == "75%") {
            this.parent.activity.setThreeQuarterScreenVideoSize();
            dialog.dismiss();
        } else if (this.screenSize[item] == "100%") {
            this.parent.activity.setFullHeightVideoSize();
            dialog.dismiss();
        }
    }
}
