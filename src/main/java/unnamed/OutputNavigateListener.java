/*
 * On click, if OOF has an interstitial it is asked to load with the activity's adRequest. The
 * listener then starts Aa with FLAG_ACTIVITY_CLEAR_TOP and finishes OOF.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import valnofen.audio.video.mixer.Aa;
import valnofen.audio.video.mixer.OOF;

public class OutputNavigateListener implements View.OnClickListener {
    final OOF activity;

    public OutputNavigateListener(OOF activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The null check lets navigation go ahead even when no interstitial exists.
        if (OOF.getInterstitial(activity) != null) {
            OOF.getInterstitial(activity).load(activity.adRequest);
        }
        Intent intent = new Intent(activity, Aa.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
