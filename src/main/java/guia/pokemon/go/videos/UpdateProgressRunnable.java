/*
 * Carries a title, message and progress value, and posts ShowDeterminateProgressRunnable to
 * DialogHelper's activity, so the determinate dialog is touched only on the UI thread.
 */
package guia.pokemon.go.videos;

class UpdateProgressRunnable implements Runnable {
    final DialogHelper owner;
    final String title;
    final String message;
    final int progress;

    UpdateProgressRunnable(DialogHelper owner, String title, String message, int progress) {
        this.owner = owner;
        this.title = title;
        this.message = message;
        this.progress = progress;
    }

    @Override
    public void run() {
        DialogHelper.getActivity.runOnUiThread(new ShowDeterminateProgressRunnable(this));
    }
}
