/*
 * On click, deletes the file at AppState.playVideoPath and shows a toast saying whether
 * File.delete succeeded. It then starts the OOF activity whatever the outcome.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import valnofen.audio.video.mixer.OOF;
import valnofen.audio.video.mixer.vp;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
	
	vp parentObjDCL;
	
	public DeleteClickListener(vp activityObj){
		parentObjDCL = activityObj;
	}
	
	public void onClick(View v) {
		File file = new File(AppState.playVideoPath);
		Toast.makeText(parentObjDCL.getApplicationContext(), (file.delete() ? "Successfully " : "Not ")+"deleted", Toast.LENGTH_LONG).show();
		parentObjDCL.startActivity(new Intent(parentObjDCL , OOF.class));
	}

}
