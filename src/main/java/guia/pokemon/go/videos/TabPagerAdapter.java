/*
 * Everything is read from MainActivity's static fields when the pager asks: the page count is
 * tabMode and the titles come from its label strings. Those fields must therefore hold the new
 * section's values before the pager builds pages from this adapter.
 */
package guia.pokemon.go.videos;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * The pages of the current section, one a tab. The state adapter removes the old pages when
 * MainActivity sets a new adapter, so a switch always shows fresh pages.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // In the share-app section every position gets a PlusOneFragment instead of a web page.
        if (MainActivity.filterPage.equals("nav_compartilhe_o_app")) {
            return new PlusOneFragment();
        }
        return PageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // The tests show 3 for the plain sections, 5 for search and favourites, and 1 for
        // nav_mais_apps.
        return MainActivity.tabMode;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, position 1 of three gives labelCategories. Any count other than 3 or 5 gets
        // empty titles.
        if (MainActivity.tabMode == 3) {
            return new String[]{MainActivity.labelRecents, MainActivity.labelCategories, MainActivity.labelTops}[position];
        }
        if (MainActivity.tabMode == 5) {
            return new String[]{MainActivity.labelSearchVideos, MainActivity.labelSearchImages, MainActivity.labelSearchGifs,
                    MainActivity.labelSearchMessages, MainActivity.labelSearchMaterias}[position];
        }
        return "";
    }
}
