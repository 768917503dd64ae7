/*
 * Drives the trim screen's play marker. Each message moves the seek bar's play progress to the
 * video position. While the video plays before the right trim bound, it reposts a TickRunnable 50
 * ms later, and that runnable calls runTick to send the next message. The scheduled flag keeps at
 * most one message pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import valnofen.audio.video.mixer.TrimVideo;

public class PlaybackHandler extends Handler {
	private boolean scheduled = false;
	private Runnable tickRunnable = new TickRunnable(this);
	
	TrimVideo parentObjPH;
	//constructor
	public PlaybackHandler(TrimVideo activityObj){
		super();
		parentObjPH = activityObj;
	}
	public static void runTick(PlaybackHandler pbHandler) {
		pbHandler.scheduleTick();
	}
	private void scheduleTick() {
		if (!scheduled) {
			scheduled = true;
			sendEmptyMessage(0);
		}
	}
	
	
	public void handleMessage(Message msg) {
		// Cleared first so the tick posted below can schedule the next message.
		scheduled = false;
            // Update seekbar with current play time.                 
            parentObjPH.seekBar.setPlayProgress(parentObjPH.videoView.getCurrentPosition());
			// Re-run me after another 50 ms.
			if (parentObjPH.videoView.isPlaying() && (parentObjPH.videoView.getCurrentPosition() < parentObjPH.seekBar.getRightProgress())) {
				this.postDelayed(tickRunnable, 50);
			} else {
				// Playback has stopped.
				if (parentObjPH.videoView.isPlaying()) {
					// At the right bound or when stopped, playback pauses, slicing is unblocked
					// and the marker resets.
					parentObjPH.videoView.pause();
				}
				parentObjPH.seekBar.setSliceBlocked(false);
				parentObjPH.seekBar.resetPlayProgress();
			}
	}
}
