/*
 * Carries a title and message for a spinner progress dialog and posts ShowProgressDialogRunnable
 * to the activity's UI thread, so the dialog is touched only there.
 */
package guia.pokemon.go.videos;

class ShowProgressRunnable implements Runnable {
    final DialogHelper owner;
    final String title;
    final String message;

    ShowProgressRunnable(DialogHelper owner, String title, String message) {
        this.owner = owner;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        DialogHelper.getActivity.runOnUiThread(new ShowProgressDialogRunnable(this));
    }
}
