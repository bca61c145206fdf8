/*
 * Runs the main screen: a navigation drawer, a search view and a tabbed ViewPager whose content
 * depends on process-wide static fields. Drawer choices, search submissions and notification
 * extras all write filterPage, tabMode and searchQuery, then call setupTabs. setupTabs rebuilds
 * the pager adapter, sets up the tabs and titles the toolbar through setTabTitle. onCreate only
 * starts loading an interstitial ad; initMainLayout sets the content view, toolbar, drawer and
 * tabs, and must run before anything that uses them. A "label" preferences file records whether
 * the store rating page was opened, and that choice decides which exit dialog appears.
 */
package guia.pokemon.go.videos;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

public class MainActivity extends AppCompatActivity  implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * These are filled from string resources by loadTabTitles.
     */
    public static String labelSearchVideos = "", labelRecents = "", labelCategories = "", labelTops = "";
    public static String labelSearchImages = "", labelSearchGifs = "", labelSearchMessages = "", labelSearchMaterias = "";
    /**
     * Static so that the static setTabTitle can reach it; it stays null until initMainLayout runs.
     */
    public static Toolbar toolbar;
    public static String locale = "pt_br";
    public static String storeUrl = "";
    public static View currentView = null;
    public static String appPackage = "autora";
    public static int pendingCount = 0;
    public static String lastAction = null;
    /**
     * Decides the tab layout. 3 means recents, categories and tops; 5 means five tabs shown as
     * icons; 1 means a single page with the tab strip hidden. It is set by drawer choices, search
     * and the "TABS" extra.
     */
    public static int tabMode = 3;
    public static int pageIndex = 0;
    /**
     * Most drawer entries reset this to the text "null", not a null reference. Favorites and
     * downloads keep whatever value it already had.
     */
    public static String searchQuery = "null";
    /**
     * Picks the toolbar titles. loadTabTitles resets it from the FILTER_PAGE resource, and the
     * "FILTER_PAGE" extra can then override it.
     */
    public static String filterPage = "nav_videos";
    public static int defaultTab = 0;
    public static String customApi = null;
    /**
     * The two request codes are compared in onActivityResult.
     */
    public static int requestCodeDialog = 1;
    public static int requestCodeTimer = 2;
    public static InterstitialAd interstitialAd;
    /**
     * Acts as a 0/1 flag so that setupTabs adds the page and tab listeners once; initMainLayout
     * sets it back to 0 when it inflates a fresh layout.
     */
    public static int listenerAttached = 0;

    public static boolean isFirstLaunch = true;
    public static boolean isLoading = false;
    public static boolean isDownloading = false;

    /**
     * onActivityResult dismisses it when the dialog request code arrives, and expects it to be
     * non-null then.
     */
    public static ProgressDialog progressDialog;

    public static String baseHtml = null;
    public static boolean isFavorite = false;
    public static HashMap extraMap;
    public static boolean isNotified = false;
    public static boolean isRated = false;
    public static boolean isSearching = false;

    public TabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private SearchView searchView;
    private final String homeUrl =  "http://developer.android.com";
    int pendingTab = 0;
    /**
     * A one-time tab index used by the next setupTabs call, which then clears it to 0.
     */
    int initTab = 0;
    /**
     * Stays false until initMainLayout runs, so until then onBackPressed does nothing.
     */
    private boolean drawerReady = false;

    /**
     * Works in two steps. First, tabMode and i give an internal tab key. Then filterPage, together
     * with that key, picks the toolbar string. For example, tabMode 3, i 1 and filterPage
     * "nav_gifs" give "categorias" and then nav_gifs_categorias. When no pair matches, the key
     * stays "" and the title is left as it was.
     */
    public static void setTabTitle(int i){

        String tabTitle = "";

        if(tabMode == 3 && i == 0){
            tabTitle = "recents";
        }else if(tabMode == 3 && i == 1){
            tabTitle = "categorias";
        }else if(tabMode == 3 && i == 2){
            tabTitle = "tops";
        }else if(tabMode == 5 && i == 0){
            tabTitle = "videos";
        }else if(tabMode == 5 && i == 1){
            tabTitle = "imagens";
        }else if(tabMode == 5 && i == 2){
            tabTitle = "gifs";
        }else if(tabMode == 5 && i == 3){
            tabTitle = "mensagens";
        }else if(tabMode == 5 && i == 4){
            tabTitle = "materias";
        }else if(tabMode == 1 && i == 0){
            tabTitle = "page";
        }

        if(filterPage.equals("nav_videos")){
            if(tabTitle.equals("recents")) {
                toolbar.setTitle(R.string.nav_videos_recents);
            }else if(tabTitle.equals("categorias")){
                toolbar.setTitle(R.string.nav_videos_categorias);
            }else if(tabTitle.equals("tops")){
                toolbar.setTitle(R.string.nav_videos_tops);
            }
        }else if(filterPage.equals("nav_gifs")){
            if(tabTitle.equals("recents")) {
                toolbar.setTitle(R.string.nav_gifs_recents);
            }else if(tabTitle.equals("categorias")){
                toolbar.setTitle(R.string.nav_gifs_categorias);
            }else if(tabTitle.equals("tops")){
                toolbar.setTitle(R.string.nav_gifs_tops);
            }
        }else if(filterPage.equals("nav_imagens")){
            if(tabTitle.equals("recents")) {
                toolbar.setTitle(R.string.nav_imagens_recents);
            }else if(tabTitle.equals("categorias")){
                toolbar.setTitle(R.string.nav_imagens_categorias);
            }else if(tabTitle.equals("tops")){
                toolbar.setTitle(R.string.nav_imagens_tops);
            }
        }else if(filterPage.equals("nav_mensagens")){
            if(tabTitle.equals("recents")) {
                toolbar.setTitle(R.string.nav_mensagens_recents);
            }else if(tabTitle.equals("categorias")){
                toolbar.setTitle(R.string.nav_mensagens_categorias);
            }else if(tabTitle.equals("tops")){
                toolbar.setTitle(R.string.nav_mensagens_tops);
            }
        }else if(filterPage.equals("nav_materias")){
            if(tabTitle.equals("recents")) {
                toolbar.setTitle(R.string.nav_materias_recents);
            }else if(tabTitle.equals("categorias")){
                toolbar.setTitle(R.string.nav_materias_categorias);
            }else if(tabTitle.equals("tops")){
                toolbar.setTitle(R.string.nav_materias_tops);
            }
        }else if(filterPage.equals("nav_meus_downloads")){
            toolbar.setTitle(R.string.nav_meus_downloads);
        }else if(filterPage.equals("nav_meus_favoritos")){
            toolbar.setTitle(R.string.nav_meus_favoritos);
        }else if(filterPage.equals("nav_envie_o_app")){
            toolbar.setTitle(R.string.nav_envie_o_app);
        }else if(filterPage.equals("nav_compartilhe_o_app")){
            toolbar.setTitle(R.string.nav_compartilhe_o_app);
        }else if(filterPage.equals("nav_avalie_o_app")){
            toolbar.setTitle(R.string.nav_avalie_o_app);
        }else if(filterPage.equals("nav_comente_o_app")){
            toolbar.setTitle(R.string.nav_comente_o_app);
        }else if(filterPage.equals("nav_mais_apps")){
            toolbar.setTitle(R.string.nav_mais_apps);
        }else if(filterPage.equals("nav_suporte")){
            toolbar.setTitle(R.string.nav_suporte);
        }else if(filterPage.equals("search")) {
            if (tabTitle.equals("videos")) {
                toolbar.setTitle(R.string.search_action_videos);
            } else if (tabTitle.equals("imagens")) {
                toolbar.setTitle(R.string.search_action_imagens);
            } else if (tabTitle.equals("gifs")) {
                toolbar.setTitle(R.string.search_action_gifs);
            } else if (tabTitle.equals("mensagens")) {
                toolbar.setTitle(R.string.search_action_mensagens);
            } else if (tabTitle.equals("materias")) {
                toolbar.setTitle(R.string.search_action_materias);
            }
        }
    }

    //assets
    private String readAssetFile(String sFileName) {
        // Joins lines with '\n' only between them, so line endings are unified and no newline is
        // left at the end. For example, "a\r\nb\n" becomes "a\nb". An IOException while opening or
        // reading gives "".
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        boolean firstLine = true;
        try {
            InputStream is = getAssets().open(sFileName);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                if (firstLine) {
                    firstLine = false;
                } else {
                    sb.append('\n');
                }
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("sss","Error closing asset " + sFileName);
                }
            }
        }
    }

    /**
     * Replaces the static instance with a new one and starts it loading. Unlike onCreate, it
     * attaches no ad listener.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.home_pro));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Written to the "label" preferences file; openStoreRating stores "rate" here and
     * showExitDialog reads it back. apply() writes in the background.
     */
    public void saveLabel(String key, String value) {

        //CRIAR UMA PREFERENCE E SALVAR O VALOR NELA
        SharedPreferences pref = getSharedPreferences("label", MODE_PRIVATE);

        Log.e(key, value);

        pref.edit().putString(key, value).apply();

    }


    /**
     * Each branch sets the shared state, and setupTabs runs afterwards unless the entry handled
     * things itself. The rating and comment entries open the store without rebuilding the tabs.
     * "Mais apps" lets showInterstitial do the rebuild. An unknown id rebuilds with the state
     * already in place. The drawer closes in every case, and returning true marks the item as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        //HOME PAGES
        boolean setupTabs = true;
        int id = item.getItemId();

        // The network check runs before any branch.
        checkNetworkDialog();

        if (id == R.id.nav_videos) {
            filterPage = "nav_videos";
            tabMode = 3;
            searchQuery = "null";
        } else if (id == R.id.nav_gifs) {
            filterPage = "nav_gifs";
            tabMode = 3;
            searchQuery = "null";
        } else if (id == R.id.nav_imagens) {
            filterPage = "nav_imagens";
            tabMode = 3;
            searchQuery = "null";
        } else if (id == R.id.nav_mensagens) {
            filterPage = "nav_mensagens";
            tabMode = 3;
            searchQuery = "null";
        } else if (id == R.id.nav_materias) {
            filterPage = "nav_materias";
            tabMode = 3;
            searchQuery = "null";
        } else if (id == R.id.nav_meus_favoritos) {
            filterPage = "nav_meus_favoritos";
            tabMode = 5;
        } else if (id == R.id.nav_meus_downloads) {
            filterPage = "nav_meus_downloads";
            tabMode = 5;
        } else if (id == R.id.nav_compartilhe_o_app) {
            filterPage = "nav_compartilhe_o_app";
            tabMode = 1;
            searchQuery = "null";
        } else if (id == R.id.nav_avalie_o_app) {
            setupTabs = false;
            openStoreRating();
        } else if (id == R.id.nav_comente_o_app) {
            setupTabs = false;
            openStoreRating();
        } else if (id == R.id.nav_mais_apps) {
            setupTabs = false;
            filterPage = "nav_mais_apps";
            searchQuery = "null";
            tabMode = 1;
            showInterstitial();
        } else if (id == R.id.nav_suporte) {
            filterPage = "nav_suporte";
            searchQuery = "null";
            tabMode = 1;
        }

        if(setupTabs) {
            setupTabs();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * The calls leave the view expanded but without focus. The query then becomes search state in
     * five-tab mode. Returning false lets SearchView go on with its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(false);
        searchView.setIconifiedByDefault(false);
        searchView.clearFocus();

        filterPage = "search";
        tabMode = 5;
        searchQuery = query;

        setupTabs();

        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * The order matters. setContentView has to come before every findViewById. loadTabTitles has
     * to run before the extras are read, because it resets filterPage, which an extra may then
     * override.
     */
    public void initMainLayout(){
        drawerReady = true;
        setContentView(R.layout.activity_main2);

        loadTabTitles();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        listenerAttached = 0;

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        extraMap = new HashMap();

        //pega valor da url das notificacoes
        if(getIntent().getExtras() != null) {
            // Keys must match exactly; any other key is only logged. "TABS" and "TAB_DEFAULT" go
            // through Integer.parseInt, so text that is not a number throws NumberFormatException.
            // Bundle.getString gives null for an extra that is not a String.
            for (String key : getIntent().getExtras().keySet()) {
                String value = getIntent().getExtras().getString(key);
                Log.e("NOTIFICACOES ", "Key: " + key + " Value: " + value);

                if(key.equals("FILTER_PAGE")){
                    filterPage = value;
                }else if(key.equals("TABS")){
                    tabMode = Integer.parseInt(value);
                }else if(key.equals("QUERY")){
                    searchQuery = value;
                }else if(key.equals("TAB_DEFAULT")){
                    defaultTab = Integer.parseInt(value);
                }else if(key.equals("API_CUSTOM")){
                    customApi = value;
                }
            }
        }

        Log.e("NOTIFICACOES ", "InstanceID token: " + FirebaseInstanceId.getInstance().getToken());

        String refreshedToken = FirebaseInstanceId.getInstance().getId();
        Log.d("uuid", "Refreshed token: " + refreshedToken);

        // The next setupTabs call opens this tab once. For example, a TAB_DEFAULT of "2" selects
        // page 2 on the first build, and later rebuilds start at 0.
        initTab = defaultTab;

        checkNetworkDialog();
        setupTabs();
    }

    /**
     * Does nothing when a network is available. The retry and exit buttons are handled by listener
     * objects that receive this activity.
     */
    public void checkNetworkDialog(){
        if(!isNetworkAvailable()){
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(getString(R.string.please));
            adb.setIcon(R.mipmap.ic_launcher);
            adb.setMessage(getString(R.string.verifique_sua_internet));
            adb.setPositiveButton(getString(R.string.tentar), new RetryDialogListener(this));
            adb.setNegativeButton(getString(R.string.sair), new FinishDialogListener(this));
            adb.show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network counts only if it exists, is connected and is available. With no active
        // network, the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
    }

    /**
     * All three branches call setupTabs and start a replacement load; they differ only in which
     * runnable is posted. The second isLoaded check is made on the new instance that
     * loadInterstitialAd created just before it. When this is reached from the drawer callback, it
     * runs on the UI thread, so runOnUiThread runs the runnable at once, before the static
     * instance is replaced.
     */
    public void showInterstitial(){
        if (interstitialAd.isLoaded()) {
            runOnUiThread(new ShowAdRunnable(this));
            setupTabs();
            loadInterstitialAd();
        } else {
            loadInterstitialAd();
            if (interstitialAd.isLoaded()) {
                runOnUiThread(new LoadAdRunnable(this));
                setupTabs();
            }else{
                loadInterstitialAd();
                setupTabs();
            }
        }
    }


    /**
     * Code 1 dismisses progressDialog and clears it. Code 2 schedules SplashTimerTask after 1000
     * ms on the Timer's own thread, but only while the dialog is still showing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(requestCode == requestCodeDialog){
            progressDialog.dismiss();
            progressDialog = null;
        }
        if(requestCode == requestCodeTimer){
            if (progressDialog != null && progressDialog.isShowing()) {
                Timer t = new Timer();
                t.schedule(
                        new SplashTimerTask(this),
                        1000);
            }
        }
    }

    /**
     * Never calls super, so Back never closes the activity directly. An open drawer is closed
     * first; otherwise the exit dialog appears.
     */
    public void onBackPressed() {

        if(drawerReady) {
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Sets no content view here; it only creates the interstitial, attaches its listener and
     * starts the first load.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.home_pro));
        interstitialAd.setAdListener(new AdListenerAdapter(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);


    }

    /**
     * searchView is assigned here, and onQueryTextSubmit relies on it. The searchable
     * configuration points back at this activity, and the view starts expanded.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setOnQueryTextListener(this);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, MainActivity.class)));
        searchView.setIconifiedByDefault(false);


        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {

        // The network check runs on every return to the screen, before super.onResume.
        checkNetworkDialog();
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }



    /**
     * Besides the labels, this sets the locale string, the store address, the default filterPage
     * from resources, and appPackage. It also loads baseHtml from the "base.html" asset, which is
     * "" if the asset can't be read.
     */
    public void loadTabTitles(){

        labelRecents = getResources().getString(R.string.tab_recentes);
        labelCategories = getResources().getString(R.string.tab_categorias);
        labelTops = getResources().getString(R.string.tab_tops);

        labelSearchVideos = getResources().getString(R.string.tab_buscar_videos);
        labelSearchImages = getResources().getString(R.string.tab_buscar_imagens);
        labelSearchGifs = getResources().getString(R.string.tab_buscar_gifs);
        labelSearchMessages = getResources().getString(R.string.tab_buscar_mensagens);
        labelSearchMaterias = getResources().getString(R.string.tab_buscar_materias);
        labelRecents = getResources().getString(R.string.tab_recentes);
        locale = Locale.getDefault().toString();
        storeUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
        filterPage = getResources().getString(R.string.FILTER_PAGE);
        //default html base
        baseHtml =  readAssetFile("base.html");
        Log.e("TOKEN ","Initi");
        appPackage = MainActivity.this.getPackageName();

        Log.e("TOKEN ", appPackage);

    }

    //set rating store
    public void openStoreRating(){

        saveLabel("rate","1");

        String appPackageName = MainActivity.this.getPackageName();
        try {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public void showExitDialog(){

        SharedPreferences pref = getSharedPreferences("label", MODE_PRIVATE);

        String rate = pref.getString("rate", "0");

        // A stored rate of 1, 2 or 3 gives a plain stay-or-exit dialog. Any other value, including
        // the default "0", adds a rate button, and exit moves to the positive button. Only "1" is
        // written in this file.
        if(rate.equals("1") || rate.equals("2") || rate.equals("3")){

            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(getString(R.string.vai_sair_titulo));
            adb.setIcon(R.mipmap.ic_launcher);
            adb.setMessage(getString(R.string.msg_sair_titulo));
            adb.setPositiveButton(getString(R.string.ficar), new NoOpDialogListener(this));
            adb.setNegativeButton(getString(R.string.sair), new FinishDialogListener(this));
            adb.show();

        }else{

            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setTitle(getString(R.string.vai_sair_titulo_avaliar));
            adb.setIcon(R.mipmap.ic_launcher);
            adb.setMessage(getString(R.string.msg_sair_titulo_avaliar));
            adb.setNeutralButton(getString(R.string.ficar), new NoOpDialogListener2(this));
            adb.setPositiveButton(getString(R.string.sair), new FinishDialogListener(this));
            adb.setNegativeButton(getString(R.string.avaliar), new MainExitDialogListener(this));

            adb.show();
        }

    }
    //set the tabs
    public void setupTabs(){
        checkNetworkDialog();
        pagerAdapter  = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        if (listenerAttached == 0) {
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
            listenerAttached = 1;
            tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));
        }

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(View.VISIBLE);


        if(tabMode == 5) {
            // Five-tab mode needs the adapter to provide at least five pages; otherwise getTabAt
            // returns null here.
            tabLayout.getTabAt(0).setText("").setIcon(R.drawable.video_24dp);
            tabLayout.getTabAt(1).setText("").setIcon(R.drawable.imagens_24dp);
            tabLayout.getTabAt(2).setText("").setIcon(R.drawable.gif_24dp);
            tabLayout.getTabAt(3).setText("").setIcon(R.drawable.mensagens_24dp);
            tabLayout.getTabAt(4).setText("").setIcon(R.drawable.materias_24dp);
        }
        if(tabMode == 1){
            tabLayout.setVisibility(View.GONE);
        }
        // The title always comes from tab 0, and only then is the one-time initTab applied.
        setTabTitle(0);
        if(initTab != 0) {
            viewPager.setCurrentItem(initTab);
            initTab = 0;
        }
    }
}
