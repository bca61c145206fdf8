/*
 * ViewPager listener that acts only when a page is selected: it runs the activity's network check,
 * then updates the tab title for the new position; the scroll callbacks are empty.
 */
package guia.pokemon.go.videos;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        this.activity.checkNetworkDialog();
        MainActivity.setTabTitle(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
