/*
 * Wires a navigation drawer's menu to page launches: initInstances stores the calling activity and
 * club text in fields, then installs a listener on the given NavigationView. Each recognised menu
 * item id maps to a fixed choice key, and the listener hands the stored activity, the club text,
 * the target class and that key to LoadPage.startPage. The first item opens MainActivity, and
 * every other handled item opens NewsView, which reads the key back from the "userChoice" extra to
 * pick a site. The listener reads the fields when a click happens, so a later initInstances call
 * on the same object changes what its listener sends.
 */
package id.co.peldador.thomice.slidingmenu2;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.InterstitialAd;

public class NavApp extends AppCompatActivity {
    Activity activity;
    String edit_club_value;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigation;
    /**
     * One launcher instance is shared by every click; it keeps no state of its own.
     */
    LoadPage loadPage = new LoadPage();
    InterstitialAd mInterstitialAd;


    /**
     * Call this once the navigation view exists, as NewsView does after finding it in its layout;
     * the activity passed in is the one that starts the next page, not this object.
     */
    public void initInstances(final Activity activity, String edit_value, final NavigationView navigation) {
        edit_club_value = edit_value;
        this.activity = activity;

        // Passing null clears the tint, so menu icons show their own colours instead of one tint
        // colour.
        navigation.setItemIconTintList(null);
        navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Ids with no case here start nothing; the club text is forwarded unchanged, and
                // NewsView encodes it when building its address.
                int id = item.getItemId();
                switch (id) {
                    case R.id.navigation_item_1:
                        // The main menu key sends the user back to MainActivity rather than to a
                        // news page.
                        loadPage.startPage(NavApp.this.activity, MainActivity.class, edit_club_value, "mainmenu");

                        break;
                    case R.id.navigation_item_2:
                        // Each news case differs only in its key, which must match a case label in
                        // NewsView.displayNews, or that screen has no address set.
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "detik");
                        break;
                    case R.id.navigation_item_3:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "kompas");
                        break;
                    case R.id.navigation_item_5:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "bolanet");
                        break;
                    case R.id.navigation_item_6:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "pandit");
                        break;
                    case R.id.navigation_item_7:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "sky");
                        break;
                    case R.id.navigation_item_8:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "espn");
                        break;
                    case R.id.navigation_item_9:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "goalcom");
                        break;
                    case R.id.navigation_item_10:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "bolacom");
                        break;
                    case R.id.navigation_item_11:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "worldsoccer");
                        break;
                    case R.id.navigation_item_12:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "dailymail");
                        break;
                    case R.id.navigation_item_13:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "theguardian");
                        break;
                    case R.id.navigation_item_14:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "okezone");
                        break;
                    case R.id.navigation_item_15:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "juaranet");
                        break;
                    case R.id.navigation_item_16:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "tempo");
                        break;
                    case R.id.navigation_item_18:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "zonabola");
                        break;
                    case R.id.navigation_item_19:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "independent");
                        break;
                    case R.id.navigation_item_20:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "foxsport");
                        break;
                    case R.id.navigation_item_21:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "fifacom");
                        break;
                    case R.id.navigation_item_22:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "sindonews");
                        break;
                    case R.id.navigation_item_23:
                        loadPage.startPage(NavApp.this.activity, NewsView.class, edit_club_value, "liputan6");
                        break;


                }

                // Returning false means the tapped item is not marked as the selected item in the
                // drawer; the drawer is not closed here either.
                return false;
            }

        });

    }

}
