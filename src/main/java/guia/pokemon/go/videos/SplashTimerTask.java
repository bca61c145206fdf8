/*
 * Timer callback that begins the splash dismissal by starting a new thread running
 * SplashDismissRunnable, which then posts to the UI thread.
 */
package guia.pokemon.go.videos;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask {
    final MainActivity activity;

    SplashTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashDismissRunnable splashDismissRunnable = new SplashDismissRunnable(this);
        Thread thread = new Thread(splashDismissRunnable);
        thread.start();
    }
}
