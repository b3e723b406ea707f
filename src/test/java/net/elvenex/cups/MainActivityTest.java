/*
 * Drives the cup game's activity under Robolectric and checks its toasts, score text, play count
 * and the card image each cup shows. Each test gets a fresh activity from the field initializers
 * and reads the cards list to find where card 107 lies. It then taps cups or the newgame and
 * restart buttons. The helpers compare each ImageView by the drawable resource it was created
 * from, so the assertions match what the player sees.
 */
package net.elvenex.cups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.widget.ImageView;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so every test starts from its own set-up activity
     * and a newly dealt round.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Ordered left to right so that index i matches activity.cards.get(i).
     */
    private final ImageView[] cups = {activity.left, activity.middle, activity.right};

    private int shown(ImageView cup) {
        return shadowOf(cup.getDrawable()).getCreatedFromResId();
    }

    private String score() {
        return activity.tv_score.getText().toString();
    }

    private ImageView jack() {
        // The cup over card 107, which assertCards expects to show j_spade.
        return cups[activity.cards.indexOf(107)];
    }

    private void assertCards() {
        for (int i = 0; i < 3; i++) {
            int code = activity.cards.get(i);
            assertEquals(code == 107 ? R.drawable.j_spade : code == 207 ? R.drawable.q_heart : R.drawable.k_heart, shown(cups[i]));
        }
    }

    private void assertCovered() {
        for (ImageView cup : cups) {
            assertEquals(R.drawable.capa, shown(cup));
        }
    }

    @Test
    public void startShowsANewGame() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("New Game", ShadowToast.getTextOfLatestToast());
        assertEquals("$9", score());
        assertEquals("1", activity.tv_jogadas.getText().toString());
        assertCovered();
    }

    @Test
    public void pickingTheJackUnderEachCupWinsAndTurnsUpEveryCard() {
        for (int i = 0; i < 3; i++) {
            // Jack under cup i, and each card under each cup once over the three rounds.
            Collections.sort(activity.cards);
            // Rotating by i moves the first card of the sorted order to cup i.
            Collections.rotate(activity.cards, i);
            ShadowToast.reset();
            cups[i].performClick();
            assertEquals("Winner", ShadowToast.getTextOfLatestToast());
            // Each round nets four. The first win takes $9 to $14, each shuffle charges one and
            // each later win adds five, so the results are $14, $18 and $22.
            assertEquals("$" + (14 + 4 * i), score());
            assertCards();
            activity.newgame.performClick();
        }
    }

    @Test
    public void aMissLeavesTheScoreAndClosesTheRound() {
        cups[(activity.cards.indexOf(107) + 1) % 3].performClick();
        assertEquals("$9", score());
        assertCards();
        // A second tap after a miss must not pay, which shows the miss already closed the round.
        jack().performClick();
        assertEquals("$9", score());
    }

    @Test
    public void shuffleCoversTheCupsChargesOneAndOpensARound() {
        jack().performClick();
        activity.newgame.performClick();
        assertCovered();
        for (ImageView cup : cups) {
            assertEquals(500, cup.getAnimation().getDuration());
        }
        assertEquals("$13", score());
        assertEquals("2", activity.tv_jogadas.getText().toString());
        jack().performClick();
        assertEquals("$18", score());
    }

    @Test
    public void restartResetsTheScoreButKeepsCountingPlays() {
        jack().performClick();
        activity.newgame.performClick();
        activity.restart.performClick();
        assertEquals("New Game", ShadowToast.getTextOfLatestToast());
        assertEquals("$9", score());
        assertEquals("3", activity.tv_jogadas.getText().toString());
        assertCovered();
    }
}
