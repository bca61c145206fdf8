/*
 * Runnable that shows MainActivity's static interstitialAd, the same action LoadAdRunnable
 * performs.
 */
package guia.pokemon.go.videos;

class ShowAdRunnable implements Runnable {
    final MainActivity activity;

    ShowAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.interstitialAd.show();
    }
}
