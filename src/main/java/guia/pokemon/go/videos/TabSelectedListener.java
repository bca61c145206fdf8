package guia.pokemon.go.videos;

import android.support.design.widget.TabLayout;
import android.util.Log;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
        // Only this callback reacts, since a and b are empty. pendingTab is set before setupTabs
        // is called.
        this.activity.pendingTab = tab.c();
        Log.e("tab", " reselecionada" + this.activity.pendingTab);
        this.activity.setupTabs();
    }
}
