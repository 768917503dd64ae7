/*
 * On every range change, stores the selected length in AppState.trimDurationMs for the transcode
 * task. It also enables the cut button and shows both ends as formatted times.
 */
package unnamed;

import valnofen.audio.video.mixer.TrimVideo;

class TrimRangeListener implements RangeListener {
	
	TrimPreparedListener parentObjTRL;
	//constructor
	TrimRangeListener(TrimPreparedListener activityObj){
		parentObjTRL = activityObj;
	}
	public void onRangeChanged(int left, int right) {
		// Example: a range of 5000 to 20000 stores 15000 ms.
		AppState.trimDurationMs = right - left; 
		parentObjTRL.parentObjTPL.cutButton.setEnabled(true);
		parentObjTRL.parentObjTPL.minDurationText.setText(TrimVideo.formatTime(left, true));
		parentObjTRL.parentObjTPL.maxDurationText.setText(TrimVideo.formatTime(right, true));
		
	}

}
