/*
 * Timer callback in the delayed-dismiss chain: when the Timer fires, it starts a new thread
 * running TimerThreadRunnable, which posts the dismissal to the UI thread.
 */
package guia.pokemon.go.videos;

import java.util.TimerTask;

class DelayTimerTask extends TimerTask {
    final DelayedDismissRunnable parentTask;

    DelayTimerTask(DelayedDismissRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        TimerThreadRunnable timerThreadRunnable = new TimerThreadRunnable(this);
        Thread thread = new Thread(timerThreadRunnable);
        thread.start();
    }
}
