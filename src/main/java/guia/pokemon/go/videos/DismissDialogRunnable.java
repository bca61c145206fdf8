/*
 * Dismisses the owner's progressDialog and sets the field to null, but only when a dialog exists
 * and is showing, so a second run does nothing.
 */
package guia.pokemon.go.videos;

class DismissDialogRunnable implements Runnable {
    final DialogCloseTask task;

    DismissDialogRunnable(DialogCloseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.owner.progressDialog != null && this.task.owner.progressDialog.isShowing()) {
            this.task.owner.progressDialog.dismiss();
            this.task.owner.progressDialog = null;
        }

    }
}
