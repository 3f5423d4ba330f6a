/*
 * Checks both directions of MainActivity: the club typed in its field and the drawer source chosen
 * reach the next screen as extras, and a club handed back through LoadPage reappears in the field.
 */
package id.co.peldador.thomice.slidingmenu2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aTypedClubAndATappedSourceOpenNewsView() throws Exception {
        Activity main = AppStart.launch();
        ((EditText) main.findViewById(R.id.edit_club)).setText("Juventus");
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_item_3, 0);

        Intent next = shadowOf(main).getNextStartedActivity();
        // setText runs before the tap so the watcher has passed "Juventus" on; item 3 is expected
        // to yield NewsView with the choice "kompas".
        assertEquals(NewsView.class.getName(), next.getComponent().getClassName());
        assertEquals("Juventus", next.getStringExtra("userClub"));
        assertEquals("kompas", next.getStringExtra("userChoice"));
    }

    @Test
    public void theMainMenuItemShowsTheClubInTheField() throws Exception {
        // The intent is built by the real LoadPage, so its extra keys are the ones the app sends;
        // "mainmenu" is the choice for the drawer's main-menu item.
        Activity main = AppStart.open(NewsViewTest.startedByLoadPage(MainActivity.class, "Inter", "mainmenu"));
        assertEquals("Inter", ((EditText) main.findViewById(R.id.edit_club)).getText().toString());
    }
}
