/*
 * Runs the app in a Robolectric JVM without a device. launch asks the package manager for the
 * launcher intent, and open turns any explicit intent into a fully started activity of the class
 * that the intent names. start optionally types a club, taps one drawer item, and follows the
 * intent it starts for one hop only. It then prints whatever the resulting screen shows through
 * known view ids and renders its decor view to a PNG.
 */
package id.co.peldador.thomice.slidingmenu2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric from the manifest's launcher entry, as the README says:
 * mvn -q test -Dtest=AppStart [-Dclub=Chelsea -Dsource="Sky Sports"]. With a club it types it
 * into the field; with a source it taps that drawer item and opens the screen it starts. It prints
 * what the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Needs an explicit intent: a null component throws NullPointerException, and a class that is
     * not an Activity makes asSubclass throw ClassCastException. setup() runs create, start,
     * postCreate, resume and visible, so onPostCreate work such as syncState has already happened.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // open then throws.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        String club = System.getProperty("club"), source = System.getProperty("source");
        // setText fires MainActivity's watcher, so NavApp holds this club before any drawer item
        // is tapped.
        if (club != null) {
            ((EditText) screen.findViewById(R.id.edit_club)).setText(club);
        }
        if (source != null) {
            Menu menu = ((NavigationView) screen.findViewById(R.id.navigation_view)).getMenu();
            // Titles must match exactly, case included. The loop has no break, so every item with
            // that title is tapped.
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().toString().equals(source)) {
                    // Flag 0 runs the item as a tap would, including the NavigationView's
                    // selection listener.
                    menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                }
            }
            // Null when no title matched or when the tapped item started no activity.
            Intent next = shadowOf(screen).getNextStartedActivity();
            System.out.println(next == null ? "No drawer item is titled " + source : "Tapped " + source);
            screen = next == null ? screen : open(next);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " - " + screen.getTitle());
        // findViewById gives null on a screen without this id, so each report below is printed
        // only for views that exist.
        EditText field = screen.findViewById(R.id.edit_club);
        if (field != null) {
            System.out.println("Club field: \"" + field.getText() + "\" (hint: " + field.getHint() + ")");
        }
        WebView page = screen.findViewById(R.id.webView1);
        if (page != null) {
            // Robolectric fetches nothing; the shadow only records the last URL passed to loadUrl.
            System.out.println("Page: " + shadowOf(page).getLastLoadedUrl() + " (JavaScript "
                    + (page.getSettings().getJavaScriptEnabled() ? "on)" : "off)"));
        }
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws. PNG is lossless, so the quality argument has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/screen.png");
    }
}
