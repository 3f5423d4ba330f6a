/*
 * Sets up the main screen with a navigation drawer whose home-button toggle is kept in step with
 * the drawer, and with a club field filled from the incoming "userClub" extra. The field's
 * starting text and the NavigationView go to NavApp.initInstances, and from then on every edit is
 * copied into navApp.edit_club_value.
 */
package id.co.peldador.thomice.slidingmenu2;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

/**
 * The app's start: the user types a football club, then picks a news source from the drawer.
 */
public class MainActivity extends AppCompatActivity {
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigation;
    EditText editClub;
    /**
     * Created with the activity, so each MainActivity instance has its own NavApp and its own club
     * value.
     */
    NavApp navApp = new NavApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Assumes the theme provides an action bar; otherwise getSupportActionBar() returns null
        // and these calls throw NullPointerException.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        navigation = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.hello_world, R.string.hello_world);
        // setDrawerListener keeps one listener, replacing any set before, so the toggle alone
        // receives slide and open/close events.
        drawerLayout.setDrawerListener(drawerToggle);

        editClub = (EditText) findViewById(R.id.edit_club);
        // Coming back from the drawer's main-menu item, the field shows the club that was chosen.
        editClub.setText(getIntent().getStringExtra("userClub"));
        // Must follow setText so NavApp starts with the intent's club. TextView turns a null text
        // into "", so with no extra NavApp gets "" and not null. The watcher is attached after
        // this line, so the setText above does not trigger it.
        navApp.initInstances(this, editClub.getText().toString(), navigation);
        // NavApp's listener reads edit_club_value when an item is tapped, so keep it up to date.
        editClub.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                navApp.edit_club_value = s.toString();
            }
        });
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the drawer state is restored in onCreate, so the indicator matches an already
        // open or closed drawer.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button and opens or closes the drawer; every other item
        // goes to the default handling.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }
}
