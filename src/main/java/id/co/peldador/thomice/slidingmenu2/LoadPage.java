/*
 * Starts a given activity from a given one, passing the club text and a page choice as the
 * "userClub" and "userChoice" intent extras.
 */
package id.co.peldador.thomice.slidingmenu2;

import android.app.Activity;
import android.content.Intent;

public class LoadPage {

    public void startPage(Activity activity, Class targetActivity, String edit_club_value, String choice_value){
        Intent intent = new Intent(activity, targetActivity);
        intent.putExtra("userClub",edit_club_value);
        intent.putExtra("userChoice",choice_value);
        activity.startActivity(intent);
    }


}
