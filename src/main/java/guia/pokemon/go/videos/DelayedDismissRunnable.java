/*
 * Runs on the UI thread and schedules a DelayTimerTask after delayMillis, but only if the owner's
 * progressDialog exists and is showing; otherwise nothing is scheduled and the chain ends here.
 */
package guia.pokemon.go.videos;

import java.util.Timer;

class DelayedDismissRunnable implements Runnable {
    final DelayedDialogRunnable delayTask;

    DelayedDismissRunnable(DelayedDialogRunnable delayTask) {
        this.delayTask = delayTask;
    }

    @Override
    public void run() {
        if (this.delayTask.owner.progressDialog != null && this.delayTask.owner.progressDialog.isShowing()) {
            Timer timer = new Timer();
            timer.schedule(new DelayTimerTask(this), this.delayTask.delayMillis);
        }

    }
}
