/*
 * A fresh WebView is built every time the view is created, so no page state outlives a view
 * rebuild. The URL is read from MainActivity's static fields at that moment, so a change of
 * section or query reaches only pages created afterwards.
 */
package guia.pokemon.go.videos;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * One tab's page: the content server's page for the section, tab and query, whose script reaches
 * the app through DialogHelper. Offline it shows the bundled base.html.
 */
public class PageFragment extends Fragment {

    /**
     * The position is kept in the arguments bundle so it survives recreation of the fragment. It
     * later becomes the tab query parameter.
     */
    static PageFragment newInstance(int position) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        // Each view gets its own DialogHelper, whose constructor also replaces the shared
        // DialogHelper.getActivity. The page's script sees it as the global object Android.
        webView.addJavascriptInterface(new DialogHelper(getActivity()), "Android");

        // The cast ties this fragment to MainActivity as its host.
        if (((MainActivity) getActivity()).isNetworkAvailable()) {
            // A customApi, such as one from the notification's API_CUSTOM extra in the tests,
            // replaces the api_url resource.
            String api = MainActivity.customApi != null ? MainActivity.customApi : getString(R.string.api_url);
            // The test expects, for example,
            // ?page=nav_videos&tab=0&query=null&locale=…&app=guia.pokemon.go.videos. query is the
            // literal text "null" when no search is set.
            webView.loadUrl(Uri.parse(api).buildUpon()
                    .appendQueryParameter("page", MainActivity.filterPage)
                    .appendQueryParameter("tab", "" + getArguments().getInt("position"))
                    .appendQueryParameter("query", MainActivity.searchQuery)
                    .appendQueryParameter("locale", MainActivity.locale)
                    .appendQueryParameter("app", MainActivity.appPackage)
                    .build().toString());
        } else {
            // The asset base URL lets relative references in baseHtml resolve to files bundled in
            // the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", MainActivity.baseHtml, "text/html", "UTF-8", null);
        }
        return webView;
    }
}
