/*
 * Runnable that shows the interstitial ad held in MainActivity's static interstitialAd field.
 */
package guia.pokemon.go.videos;

class LoadAdRunnable implements Runnable {
    final MainActivity activity;

    LoadAdRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.interstitialAd.show();
    }
}
