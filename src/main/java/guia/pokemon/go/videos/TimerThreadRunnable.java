/*
 * Runs on the thread started by DelayTimerTask and posts DismissProgressRunnable to the activity's
 * UI thread.
 */
package guia.pokemon.go.videos;

class TimerThreadRunnable implements Runnable {
    final DelayTimerTask timerTask;

    TimerThreadRunnable(DelayTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        DialogHelper.getActivity.runOnUiThread(new DismissProgressRunnable(this));
    }
}
