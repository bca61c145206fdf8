/*
 * On the UI thread, dismisses MainActivity's static progressDialog and sets that static field to
 * null so later code sees no dialog.
 */
package guia.pokemon.go.videos;

class SplashDismissUiRunnable implements Runnable {
    final SplashDismissRunnable parentTask;

    SplashDismissUiRunnable(SplashDismissRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        MainActivity.progressDialog.dismiss();
        MainActivity.progressDialog = null;
    }
}
