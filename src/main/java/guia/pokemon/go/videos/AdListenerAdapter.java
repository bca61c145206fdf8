package guia.pokemon.go.videos;

import com.google.android.gms.ads.AdListener;

class AdListenerAdapter extends AdListener {
    final MainActivity activity;

    AdListenerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        MainActivity.interstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load and onAdClosed() both lead to initMainLayout, so a failed ad still brings up the
        // layout.
        this.activity.initMainLayout();
    }

    @Override
    public void onAdClosed() {
        this.activity.initMainLayout();
    }
}
