/*
 * Posted by TranscodeTask once encoding ends. It toasts the status message, dismisses the task's
 * progress dialog and opens OOF with FLAG_ACTIVITY_CLEAR_TOP. For the failed status only, it adds
 * a toast pointing at the log path.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import valnofen.audio.video.mixer.OOF;

class ResultRunnable
implements Runnable {
    final TranscodeTask task;
    private final String message;

    ResultRunnable(TranscodeTask taskInstance, String message) {
        this.task = taskInstance;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.owner, this.message, Toast.LENGTH_LONG).show();
        this.task.progressDialog.dismiss();
        Intent intent = new Intent(this.task.owner, OOF.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.task.owner.startActivity(intent);
        // This is an exact text match, so any other status, including the validation-failure text,
        // gets no log hint.
        if (this.message.equals("Transcoding Status: Failed")) {
            Toast.makeText(this.task.owner, "Check: " + this.task.owner.logPath + " for more information.", Toast.LENGTH_LONG).show();
        }
    }
}
