/*
 * Tests NewsView through intents that LoadPage itself builds, so the extras match what the app
 * sends. startedByLoadPage calls startPage on a bare Activity and captures the intent instead of
 * following it, and open builds and sets up the target activity from that intent. The tests check
 * the URL loaded per source and whether JavaScript is on, drawer taps that carry the club on to
 * another source or back to MainActivity, the About dialog, and cache cleanup on destroy.
 */
package id.co.peldador.thomice.slidingmenu2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsViewTest {

    /** The intent that LoadPage starts from another screen. */
    static Intent startedByLoadPage(Class<?> target, String club, String choice) {
        // A bare Activity as the sender, so the only started intent it records is the one from
        // LoadPage.
        Activity from = Robolectric.setupActivity(Activity.class);
        new LoadPage().startPage(from, target, club, choice);
        // The intent is only captured, not run; callers decide which activity to build from it.
        return shadowOf(from).getNextStartedActivity();
    }

    static ActivityController<NewsView> open(String club, String choice) {
        // setup() runs the full start-up, so the page load and the drawer wiring are done before
        // the test reads any views.
        return Robolectric.buildActivity(NewsView.class, startedByLoadPage(NewsView.class, club, choice)).setup();
    }

    static WebView webView(Activity activity) {
        return (WebView) activity.findViewById(R.id.webView1);
    }

    @Test
    public void loadsTheSourcePageForTheClubWithJavaScriptAsTheSourceNeeds() {
        // The club is put into the query string, e.g. "Chelsea" appears twice in the juara.net
        // URL; JavaScript is expected on for juaranet and off for sky.
        WebView juara = webView(open("Chelsea", "juaranet").get());
        assertEquals("http://www.juara.net/search?q=Chelsea#gsc.tab=0&gsc.q=Chelsea&gsc.page=1",
                shadowOf(juara).getLastLoadedUrl());
        assertTrue(juara.getSettings().getJavaScriptEnabled());

        WebView sky = webView(open("Chelsea", "sky").get());
        assertEquals("http://www.skysports.com/search?q=Chelsea&searchtype=the+site&v=2",
                shadowOf(sky).getLastLoadedUrl());
        assertFalse(sky.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void drawerOpensAnotherSourceOrTheMainMenuWithTheSameClub() {
        NewsView news = open("Milan", "detik").get();
        NavigationView navigation = (NavigationView) news.findViewById(R.id.navigation_view);

        // Item 8 is expected to map to "espn", and the club "Milan" must travel with it.
        navigation.getMenu().performIdentifierAction(R.id.navigation_item_8, 0);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsView.class.getName(), next.getComponent().getClassName());
        assertEquals("Milan", next.getStringExtra("userClub"));
        assertEquals("espn", next.getStringExtra("userChoice"));

        // Item 1 returns to MainActivity with the club, which MainActivityTest checks is shown in
        // the field.
        navigation.getMenu().performIdentifierAction(R.id.navigation_item_1, 0);
        next = shadowOf(news).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Milan", next.getStringExtra("userClub"));
    }

    @Test
    public void aboutShowsTheDialogAndOkClosesIt() {
        NewsView news = open("Milan", "detik").get();
        // clickMenuItem dispatches the options item as if it were chosen from the action bar menu.
        shadowOf(news).clickMenuItem(R.id.action_settings);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view has the appcompat id because the dialog is the support AlertDialog, not
        // the platform one.
        assertEquals("About Aplikasi CBB",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .startsWith("Aplikasi Cari Berita Bola (CBB) versi 1.0"));
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The AlertDialog button click posts the dismiss to the main handler, so the looper must
        // run before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void destroyEmptiesTheCacheDirectory() throws Exception {
        ActivityController<NewsView> controller = open("Milan", "detik");
        File cache = controller.get().getCacheDir();
        // A nested directory plus a top-level file, so the check fails unless the cleanup removes
        // contents recursively.
        new File(cache, "pages").mkdirs();
        assertTrue(new File(cache, "pages/page.html").createNewFile());
        assertTrue(new File(cache, "top.txt").createNewFile());

        controller.destroy();
        // Passes whether destroy deletes the cache directory itself or leaves it empty.
        assertEquals(0, cache.exists() ? cache.list().length : 0);
    }
}
