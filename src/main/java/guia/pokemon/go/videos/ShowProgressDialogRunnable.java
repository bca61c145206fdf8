/*
 * UI-thread half of ShowProgressRunnable: when the owner's progressDialog is showing, only its
 * title and message change; when the field is null, a cancelable spinner dialog is created and
 * shown.
 */
package guia.pokemon.go.videos;

import android.app.ProgressDialog;

class ShowProgressDialogRunnable implements Runnable {
    final ShowProgressRunnable updateTask;

    ShowProgressDialogRunnable(ShowProgressRunnable updateTask) {
        this.updateTask = updateTask;
    }

    @Override
    public void run() {
        // A horizontal dialog from ShowDeterminateProgressRunnable still in this shared field is
        // reused with new texts, so it stays horizontal rather than becoming a spinner.
        if (this.updateTask.owner.progressDialog != null) {
            if (this.updateTask.owner.progressDialog.isShowing()) {
                this.updateTask.owner.progressDialog.setTitle(this.updateTask.title);
                this.updateTask.owner.progressDialog.setMessage(this.updateTask.message);
            }
        } else {
            this.updateTask.owner.progressDialog = new ProgressDialog(DialogHelper.getActivity);
            this.updateTask.owner.progressDialog.setCancelable(true);
            this.updateTask.owner.progressDialog.setTitle(this.updateTask.title);
            this.updateTask.owner.progressDialog.setMessage(this.updateTask.message);
            this.updateTask.owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.updateTask.owner.progressDialog.show();
        }
    }
}
