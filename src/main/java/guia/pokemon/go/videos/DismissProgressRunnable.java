/*
 * Last UI-thread step of the delayed dismissal: follows the chain back to the DialogHelper,
 * dismisses its progressDialog and sets that field to null.
 */
package guia.pokemon.go.videos;

class DismissProgressRunnable implements Runnable {
    final TimerThreadRunnable threadRunnable;

    DismissProgressRunnable(TimerThreadRunnable threadRunnable) {
        this.threadRunnable = threadRunnable;
    }

    @Override
    public void run() {
        this.threadRunnable.timerTask.parentTask.delayTask.owner.progressDialog.dismiss();
        this.threadRunnable.timerTask.parentTask.delayTask.owner.progressDialog = null;
    }
}
