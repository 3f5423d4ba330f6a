/*
 * Shows a news site's search or tag page for a club inside a WebView, under a navigation drawer
 * and an ad banner. onCreate reads the club text and choice key from the launching intent's
 * extras, wires the drawer through NavApp so further menu picks launch new pages, and then calls
 * displayNews, which turns the key into an address. The drawer toggle made in onCreate is also
 * used by onPostCreate, onConfigurationChanged and onOptionsItemSelected, so it must exist before
 * those run. When the activity is destroyed, its cache directory is removed with the recursive
 * deleteDir helper.
 */
package id.co.peldador.thomice.slidingmenu2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class NewsView extends AppCompatActivity {
    /**
     * url is set only by displayNews; it keeps its previous value when the choice key matches no
     * case.
     */
    String userChoice, userClub, url;

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigation;
    NavApp navApp = new NavApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arsenal_football);

        // Both extras are written by LoadPage.startPage under these same key names.
        Bundle extras = getIntent().getExtras();
        userClub = extras.getString("userClub");
        userChoice = extras.getString("userChoice");

        Log.d("Pilihan","Pilihan " + userChoice);

        // Enable the Up button
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigation = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The same string resource serves as both the open and the close description; registering
        // the toggle as the drawer listener lets its icon follow the drawer as it slides.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.hello_world, R.string.hello_world);
        drawerLayout.setDrawerListener(drawerToggle);
        // Load an ad into the AdMob banner view.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Wired after the navigation view is found; the club text passed here is what later drawer
        // clicks forward to the next page.
        navApp.initInstances(this, userClub, navigation);

        displayNews(userClub, userChoice);
    }


    // display the selected news source's search results for the chosen club
    protected void displayNews(String userClub, String userChoice) {
        // Stays off unless a case below turns it on, so sites whose case does not set it load with
        // JavaScript disabled.
        boolean jsChoice = false;
        // Encode the club so spaces, '&', '#' and '/' stay inside the query or path segment.
        userClub = Uri.encode(userClub);
        // Example: club "Real Madrid" encodes to "Real%20Madrid", so a query-style key yields an
        // address ending in "?q=Real%20Madrid" and a tag-style key yields a path segment with the
        // same text. "mainmenu" and keys with no case leave url unchanged.
        switch (userChoice) {
            case "mainmenu":
                break;
            case "detik":
                url = "http://m.search.detik.com/search/all?query=" + userClub;
                break;
            case "bolanet":
                url = "http://www.bola.net/tag/" + userClub + "/";
                break;
            case "kompas":
                url = "http://search.kompas.com/search/?q=" + userClub;
                jsChoice = true;
                break;
            case "pandit":
                url = "http://panditfootball.com/tag/" + userClub;
                break;
            case "sky":
                url = "http://www.skysports.com/search?q=" + userClub + "&searchtype=the+site&v=2";
                break;
            case "espn":
                url = "http://search.espn.com/results?searchString=" + userClub;
                break;
            case "goalcom":
                url = "http://m.goal.com/s/id-ID/search?q=" + userClub;
                jsChoice = true;
                break;
            case "bolacom":
                url = "http://m.bola.com/search?q=" + userClub;
                jsChoice = true;
                break;
            case "worldsoccer":
                url = "http://www.worldsoccer.com/?s=" + userClub;
                break;
            case "dailymail":
                url = "http://www.dailymail.co.uk/home/search.html?offset=0&size=50&sel=site&searchPhrase=" + userClub + "&sort=recent&type=article&topic=" + userClub + "&days=all";
                jsChoice = true;
                break;
            case "theguardian":
                url = "https://www.theguardian.com/football/" + userClub;
                break;
            case "okezone":
                url = "http://search.okezone.com/search/?q=" + userClub + "&highlight=1&sort=desc&start=0";
                jsChoice = true;
                break;
            case "juaranet":
                // The club is placed both in the query and after the '#' fragment marker;
                // Uri.encode turns a '#' inside the club into %23, so it cannot start the fragment
                // early.
                url = "http://www.juara.net/search?q=" + userClub + "#gsc.tab=0&gsc.q=" + userClub + "&gsc.page=1";
                jsChoice = true;
                break;
            case "tempo":
                url = "https://search.tempo.co/index.php/search/result?submit=&type=semua&fld=news&vSearch=" + userClub;
                break;
            case "supersoccer":
                url = "http://supersoccer.co.id/category/" + userClub;
                jsChoice = true;
                break;
            case "zonabola":
                url = "http://www.zonabola.id/?s=" + userClub;
                break;
            case "independent":
                url = "http://www.independent.ie/search/?search=" + userClub;
                break;
            case "foxsport":
                url = "http://www.foxsports.com/search?q=" + userClub;
                break;
            case "fifacom":
                url = "http://www.fifa.com/search/index.htmx?q=" + userClub + "&sort=bydate";
                break;
            case "sindonews":
                url = "https://search.sindonews.com/search?type=artikel&q=" + userClub;
                break;
            case "liputan6":
                url = "http://m.liputan6.com/search?q=" + userClub;
                Log.d("URL","URL = " + url);
                jsChoice = true;
                break;


        }
        WebView myWebView = (WebView) findViewById(R.id.webView1);

        // Enable Javascript only for sources that need it
        myWebView.getSettings().setJavaScriptEnabled(jsChoice);

        // Load the initial URL
        myWebView.loadUrl(url);
        // Force links and redirects to open in the WebView instead of in a browser
        myWebView.setWebViewClient(new WebViewClient());
    }

    /**
     * Clears the app's cache directory for the given context; any exception from the walk is
     * swallowed, so callers get no sign of failure.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: each child, file or directory, is removed before its parent, because
     * File.delete fails on a non-empty directory. The walk stops at the first child that cannot be
     * deleted and returns false, leaving the rest in place. A null or nonexistent path returns
     * false; a directory holding one file returns true only if the file and then the directory are
     * both deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Errors from clearing the cache are swallowed, so teardown never fails because of a file
        // problem.
        try {
            File dir = getCacheDir();

            if (dir != null && dir.isDirectory()) {
                Log.d("DELETE NEWS", "Delete Dir");
                deleteCache(this);
                deleteDir(dir);
            }
        } catch (Exception e) {
        }

    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the activity state is restored, so the drawer icon matches whether the drawer
        // was left open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes, such as rotation, to refresh its indicator.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here; the drawer toggle gets the first chance.
        if (!drawerToggle.onOptionsItemSelected(item)) {
            // Reached only when the toggle did not consume the tap, meaning the tap was not on the
            // home or drawer icon.
            int id = item.getItemId();
            //noinspection SimplifiableIfStatement
            if (id == R.id.action_settings) {
                // The settings item shows a fixed about dialog instead of a settings screen; its
                // one neutral button only dismisses it.
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setTitle("About Aplikasi CBB");
                alertDialog.setMessage("Aplikasi Cari Berita Bola (CBB) versi 1.0\n(c)2016 - Example Studio\n\nImages : Designed by Freepik");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        // The toggle consumed the tap by opening or closing the drawer.
        return true;
    }
}
