/*
 * UI-thread half of UpdateProgressRunnable: it updates the owner's shared progressDialog, or
 * creates a horizontal, non-cancelable one with a 0..100 range. An existing dialog that is not
 * showing is left untouched, and no new dialog is made while the field is non-null.
 */
package guia.pokemon.go.videos;

import android.app.ProgressDialog;

class ShowDeterminateProgressRunnable implements Runnable {
    final UpdateProgressRunnable updateTask;

    ShowDeterminateProgressRunnable(UpdateProgressRunnable updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void run() {
        if (this.updateTask.owner.progressDialog != null) {
            if (this.updateTask.owner.progressDialog.isShowing()) {
                this.updateTask.owner.progressDialog.setTitle(this.updateTask.title);
                this.updateTask.owner.progressDialog.setMessage(this.updateTask.message);
                this.updateTask.owner.progressDialog.setProgress(this.updateTask.progress);
            }
        } else {
            this.updateTask.owner.progressDialog = new ProgressDialog(DialogHelper.getActivity);
            // A max of 100 matches the percentage callers compute, so a progress of 50 fills half
            // the bar.
            this.updateTask.owner.progressDialog.setMax(100);
            // Not cancelable, so back presses and outside taps do not close it.
            this.updateTask.owner.progressDialog.setCancelable(false);
            this.updateTask.owner.progressDialog.setTitle(this.updateTask.title);
            this.updateTask.owner.progressDialog.setMessage(this.updateTask.message);
            this.updateTask.owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.updateTask.owner.progressDialog.show();
            this.updateTask.owner.progressDialog.setProgress(this.updateTask.progress);
        }
    }
}
