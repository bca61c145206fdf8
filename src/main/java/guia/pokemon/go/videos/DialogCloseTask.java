/*
 * Hands a DismissDialogRunnable, built from this task and thus its owner helper, to the UI thread
 * of the activity held in DialogHelper.getActivity.
 */
package guia.pokemon.go.videos;

class DialogCloseTask implements Runnable {
    final DialogHelper owner;

    DialogCloseTask(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Dialog calls must run on the UI thread, hence runOnUiThread.
        DialogHelper.getActivity.runOnUiThread(new DismissDialogRunnable(this));
    }
}
