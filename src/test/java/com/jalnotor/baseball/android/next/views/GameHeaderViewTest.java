/*
 * Attaches a GameHeaderView to a Robolectric activity and checks what setTeams, setInning and
 * setSpringTraining show in its labels, inning signs and images. Animations advance only when the
 * main looper is idled, so a test reads a view before idle() to see where an animation starts and
 * after it to see where it ends.
 */
package com.jalnotor.baseball.android.next.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.baseball.nineteen.R;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHeaderViewTest {

    /**
     * The third argument matches the logo checked below, 0 giving team_logo_0 and 1 giving
     * team_logo_1, and a home city of Boston gives the city_boston background.
     */
    private final BaseballTeam boston = new BaseballTeam("Boston Harbors", "Boston", 0);
    private final BaseballTeam chicago = new BaseballTeam("Chicago Lakers", "Chicago", 1);
    private GameHeaderView header;

    @Before
    public void attachHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        header = new GameHeaderView(activity);
        activity.setContentView(header);
        // Lets layout and attach-time work finish so each test starts from a settled header.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private int imageResId(int id) {
        // getCreatedFromResId reports the resource the drawable was loaded from, so this works
        // only for images set from a resource.
        return shadowOf(((ImageView) header.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void setTeamsShowsBothTeamsTheHomeCityAndResetsTheInning() {
        header.setInning(4, true);
        // Setting inning 4 first shows that setTeams resets the inning: the label becomes - and
        // both signs are hidden, giving the joined text Boston Harbors 5 Chicago Lakers 3 -.
        header.setTeams(boston, chicago, 5, 3);
        assertEquals("Boston Harbors 5 Chicago Lakers 3 -", text(R.id.homeTeamLabel) + " " + text(R.id.homeTeamScore)
                + " " + text(R.id.awayTeamLabel) + " " + text(R.id.awayTeamScore) + " " + text(R.id.inningLabel));
        assertEquals(View.GONE, header.findViewById(R.id.topInningSign).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.bottomInningSign).getVisibility());
        assertEquals(R.drawable.team_logo_0, imageResId(R.id.homeTeamLogo));
        assertEquals(R.drawable.team_logo_1, imageResId(R.id.awayTeamLogo));
        // The away logo's description is the away team name followed by logo.
        assertEquals("Chicago Lakers logo", header.findViewById(R.id.awayTeamLogo).getContentDescription());
        assertEquals(R.drawable.city_boston, imageResId(R.id.headerBackground));

        // With spring training set, the background is spring_training even with Chicago at home,
        // so it no longer follows the home city.
        header.setSpringTraining(true);
        header.setTeams(chicago, boston, 5, 3);
        assertEquals(R.drawable.spring_training, imageResId(R.id.headerBackground));
    }

    @Test
    public void setInningShowsTheCurrentHalfOpaqueAndTheOtherDimmed() {
        // With true the top sign is at full alpha and the bottom one at 0.4, so true marks the top
        // half; false swaps the two.
        header.setInning(7, true);
        idle();
        assertEquals("7", text(R.id.inningLabel));
        assertEquals(View.VISIBLE, header.findViewById(R.id.bottomInningSign).getVisibility());
        assertEquals(1f, header.findViewById(R.id.topInningSign).getAlpha(), 0.001f);
        assertEquals(0.4f, header.findViewById(R.id.bottomInningSign).getAlpha(), 0.001f);

        header.setInning(7, false);
        idle();
        assertEquals(0.4f, header.findViewById(R.id.topInningSign).getAlpha(), 0.001f);
        assertEquals(1f, header.findViewById(R.id.bottomInningSign).getAlpha(), 0.001f);
    }

    @Test
    public void aChangedScoreAnimatesInAndANullTeamLeavesWhatWasShown() {
        header.setTeams(boston, chicago, 1, 0);
        idle();
        header.setTeams(boston, chicago, 2, 0);
        View homeScore = header.findViewById(R.id.homeTeamScore);
        // Read before idling: the changed home score starts its fade-in at alpha 0, while the
        // unchanged away score stays at 1.
        assertEquals(0f, homeScore.getAlpha(), 0.001f);
        idle();
        assertEquals("2", text(R.id.homeTeamScore));
        assertEquals(1f, homeScore.getAlpha(), 0.001f);
        assertEquals(1f, header.findViewById(R.id.awayTeamScore).getAlpha(), 0.001f);

        // Null teams leave every shown value as it was, so the scores 9 and 9 are ignored and the
        // Boston background stays.
        header.setTeams(null, null, 9, 9);
        assertEquals("Boston Harbors 2 0", text(R.id.homeTeamLabel) + " " + text(R.id.homeTeamScore) + " "
                + text(R.id.awayTeamScore));
        assertEquals(R.drawable.city_boston, imageResId(R.id.headerBackground));
    }
}
