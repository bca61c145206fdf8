package guia.pokemon.go.videos;

import com.google.android.gms.ads.AdListener;

class AdListenerAdapter extends AdListener {
    final MainActivity activity;

    AdListenerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        MainActivity.interstitialAd.b();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load and c() both lead to initMainLayout, so a failed ad still brings up the
        // layout.
        this.activity.initMainLayout();
    }

    @Override
    public void c() {
        this.activity.initMainLayout();
    }
}
