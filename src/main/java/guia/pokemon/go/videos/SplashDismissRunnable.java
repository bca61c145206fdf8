/*
 * Middle step of the splash dismissal: from its own thread, it posts SplashDismissUiRunnable to
 * the activity's UI thread.
 */
package guia.pokemon.go.videos;

class SplashDismissRunnable implements Runnable {
    final SplashTimerTask timerTask;

    SplashDismissRunnable(SplashTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        this.timerTask.activity.runOnUiThread(new SplashDismissUiRunnable(this));
    }
}
