package guia.pokemon.go.videos;

import android.support.design.widget.TabLayout;
import android.util.Log;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Only this callback reacts, since the other two are empty. pendingTab is set before setupTabs
        // is called.
        this.activity.pendingTab = tab.getPosition();
        Log.e("tab", " reselecionada" + this.activity.pendingTab);
        this.activity.setupTabs();
    }
}
