/*
 * Robolectric tests of MainActivity's sections, tabs, search, drawer, store links, offline alert
 * and exit prompt. The static helpers start, idle, page and select are also used by the other test
 * classes. MainActivity keeps its section state in static fields that outlive each test, so they
 * are reset before every test. Pages are found by the position in their fragment arguments.
 * Offline is simulated by clearing the active network.
 */
package guia.pokemon.go.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        MainActivity.tabMode = 3;
        // The query is the literal text "null", the value the page URLs are expected to carry when
        // no search is set.
        MainActivity.searchQuery = "null";
        MainActivity.customApi = null;
        MainActivity.defaultTab = 0;
    }

    /**
     * Builds and resumes the activity with optional launch extras, then runs a second of
     * main-looper work so the pages have loaded their first URLs.
     */
    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Advances the fake clock one second, running posted and delayed work that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Matches on the position argument, not the index in the fragment list. Returns null when no
     * PageFragment holds that position, as in the share-app section.
     */
    static Fragment page(MainActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PageFragment && f.getArguments().getInt("position") == position) {
                return f;
            }
        }
        return null;
    }

    static String pageUrl(MainActivity activity, int position) {
        return shadowOf((WebView) page(activity, position).getView()).getLastLoadedUrl();
    }

    // Robolectric draws no frames, so the drawer's slide is stepped here as drawing would.
    private static boolean drawerOpen(DrawerLayout drawer) {
        // Twenty 50 ms steps, one second in all.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the offline test shows the pages loading baseHtml.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void select(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Calls the handler directly with the drawer's menu item, as a tap would.
        activity.onNavigationItemSelected(nav.getMenu().findItem(id));
        idle();
    }

    private static int tabCount(MainActivity activity) {
        return ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount();
    }

    @Test
    public void startOpensTheVideosSectionWhenTheAdFails() {
        MainActivity activity = start(null);
        assertEquals(activity.getString(R.string.nav_videos_recents), MainActivity.toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_categorias), tabs.getTabAt(1).getText());
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        String url = pageUrl(activity, 0);
        // The base comes from the api_url resource and the locale varies, so only the start and
        // end of the URL are checked.
        assertTrue(url, url.startsWith("http://localhost:8080/?page=nav_videos&tab=0&query=null&locale="));
        assertTrue(url, url.endsWith("&app=guia.pokemon.go.videos"));
    }

    @Test
    public void notificationExtrasChooseSectionTabAndServer() {
        // All extras are strings, TABS and TAB_DEFAULT included. TAB_DEFAULT "2" opens the third
        // tab with its tops title.
        Intent intent = new Intent().putExtra("FILTER_PAGE", "nav_gifs").putExtra("TABS", "3")
                .putExtra("TAB_DEFAULT", "2").putExtra("API_CUSTOM", "http://localhost:9/x/");
        MainActivity activity = start(intent);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals(activity.getString(R.string.nav_gifs_tops), MainActivity.toolbar.getTitle());
        assertTrue(pageUrl(activity, 2).startsWith("http://localhost:9/x/?page=nav_gifs&tab=2"));
    }

    @Test
    public void drawerSectionsSetTitleTabsAndQuery() {
        MainActivity activity = start(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The query set before nav_gifs is reset to "null", but the one set before favourites is
        // kept and sent in the URL.
        MainActivity.searchQuery = "pikachu";
        select(activity, R.id.nav_gifs);
        assertEquals(activity.getString(R.string.nav_gifs_recents), MainActivity.toolbar.getTitle());
        assertEquals("null", MainActivity.searchQuery);
        assertEquals(3, tabCount(activity));
        assertTrue(pageUrl(activity, 0).contains("page=nav_gifs&tab=0"));
        // Choosing a section closes the drawer; drawerOpen steps its slide so the closed state can
        // be read.
        assertFalse(drawerOpen(drawer));

        MainActivity.searchQuery = "pikachu";
        select(activity, R.id.nav_meus_favoritos);
        assertEquals(activity.getString(R.string.nav_meus_favoritos), MainActivity.toolbar.getTitle());
        assertEquals(5, tabCount(activity));
        assertTrue(pageUrl(activity, 0).contains("page=nav_meus_favoritos&tab=0&query=pikachu"));

        select(activity, R.id.nav_mais_apps);
        assertEquals(activity.getString(R.string.nav_mais_apps), MainActivity.toolbar.getTitle());
        assertEquals(1, tabCount(activity));
        // With a single tab, the tab strip is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
        assertTrue(pageUrl(activity, 0).contains("page=nav_mais_apps&tab=0&query=null"));
    }

    @Test
    public void rateItemOpensTheStoreAndIsRecorded() {
        MainActivity activity = start(null);
        select(activity, R.id.nav_avalie_o_app);
        // Rating opens the market uri and stores "1" under rate in the label preferences, leaving
        // the three tabs in place.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=guia.pokemon.go.videos", store.getDataString());
        assertEquals("1", activity.getSharedPreferences("label", Context.MODE_PRIVATE).getString("rate", null));
        assertEquals(3, tabCount(activity));

        // With no store app, the listing opens as a web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=guia.pokemon.go.videos"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the browser listing resolves, so the market intent throws and the activity falls
        // back to the web URL.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        select(activity, R.id.nav_comente_o_app);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchGivesFiveTypedTabs() {
        MainActivity activity = start(null);
        activity.onQueryTextSubmit("pikachu");
        idle();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        // Search tabs carry icons; the fifth tab is the one checked.
        assertNotNull(tabs.getTabAt(4).getIcon());
        assertEquals(activity.getString(R.string.search_action_videos), MainActivity.toolbar.getTitle());
        assertTrue(pageUrl(activity, 0).contains("page=search&tab=0&query=pikachu"));
    }

    @Test
    public void selectingATabSetsItsTitleAndReselectingReloads() {
        MainActivity activity = start(null);
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        idle();
        assertEquals(activity.getString(R.string.nav_videos_tops), MainActivity.toolbar.getTitle());

        Fragment before = page(activity, 0);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).select();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(0).select();
        idle();
        assertEquals(0, activity.pendingTab);
        assertNotSame(before, page(activity, 0));
    }

    @Test
    public void offlineShowsRetryOrLeave() {
        offline();
        MainActivity activity = start(null);
        AlertDialog dialog = latestAlert();
        assertTrue(dialog.isShowing());
        // The positive button retries and raises a new alert; the negative button on that new
        // alert finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNotSame(dialog, latestAlert());
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());

        WebView web = (WebView) page(activity, 0).getView();
        // Even offline, the page is created and shows baseHtml, which carries the Sem conexão
        // text.
        assertEquals(MainActivity.baseHtml, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(MainActivity.baseHtml.contains("Sem conexão"));
    }

    @Test
    public void backClosesTheDrawerThenAsksToLeave() {
        MainActivity activity = start(null);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        idle();
        assertFalse(drawerOpen(drawer));

        activity.onBackPressed();
        AlertDialog dialog = latestAlert();
        // The first exit prompt shows a neutral button, and its negative button opens the store
        // listing.
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("market://details?id=guia.pokemon.go.videos", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        dialog = latestAlert();
        // After the store was opened, the prompt hides the neutral button and its negative button
        // finishes the activity.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuHoldsTheSearchView() {
        MainActivity activity = start(null);
        Menu menu = MainActivity.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.search).getActionView() instanceof SearchView);
        // The settings item is handled and returns true.
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
