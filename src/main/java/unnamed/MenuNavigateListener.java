/*
 * On click, starts Aa with FLAG_ACTIVITY_CLEAR_TOP and then finishes TrimVideo, so the trimming
 * activity is not left on the back stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import valnofen.audio.video.mixer.Aa;
import valnofen.audio.video.mixer.TrimVideo;

public class MenuNavigateListener implements View.OnClickListener {

    final TrimVideo activity;

    public MenuNavigateListener(TrimVideo activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(activity, Aa.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
