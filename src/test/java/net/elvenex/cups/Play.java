/*
 * Plays a scripted run of taps and prints a one-line snapshot after startup and after each tap.
 * Each tap is looked up as a view id name in the app's package and clicked. Cups print as their
 * drawable resource names.
 */
package net.elvenex.cups;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the game in its host and taps the views named in -Dtaps, printing what shows after each step. */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, "start");
        for (String tap : System.getProperty("taps", "").split(",")) {
            // An unset property splits into one empty entry, so that run prints only the start
            // line. Doubled commas are skipped the same way.
            if (tap.isEmpty()) continue;
            activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            show(activity, tap);
        }
    }

    private void show(MainActivity activity, String step) {
        // The latest toast is not reset between steps, so a step that shows no toast repeats the
        // earlier text.
        System.out.println(step + ": toast " + ShadowToast.getTextOfLatestToast() + ", score " + activity.tv_score.getText()
                + ", plays " + activity.tv_jogadas.getText() + ", cups " + cup(activity.left) + " "
                + cup(activity.middle) + " " + cup(activity.right));
    }

    private String cup(ImageView view) {
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
