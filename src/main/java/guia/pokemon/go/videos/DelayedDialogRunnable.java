/*
 * First step of a delayed progress-dialog dismissal: holds the delay in milliseconds and posts
 * DelayedDismissRunnable to the activity's UI thread.
 */
package guia.pokemon.go.videos;

class DelayedDialogRunnable implements Runnable {
    final DialogHelper owner;
    final int delayMillis;

    DelayedDialogRunnable(DialogHelper owner, int delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        DialogHelper.getActivity.runOnUiThread(new DelayedDismissRunnable(this));
    }
}
