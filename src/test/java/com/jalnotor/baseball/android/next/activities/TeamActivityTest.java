/*
 * Checks TeamActivity on the sample game from StartApp: what each team's screen lists, and what
 * tapping a row opens. start passes the home flag through, so true shows Boston and false shows
 * Chicago.
 */
package com.jalnotor.baseball.android.next.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.baseball.nineteen.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamActivityTest {

    private static TeamActivity start(boolean homeTeam) {
        return Robolectric.buildActivity(TeamActivity.class, StartApp.sampleGame(homeTeam)).setup().get();
    }

    @Test
    public void showsTheChosenTeamsBattersAndPitchersUnderTheirHeaders() {
        TeamActivity activity = start(true);
        // The expected lines follow screen's tree order: the batter header, its rows, then the
        // pitcher header and its rows.
        assertEquals(Arrays.asList(
                "AB | K | RBI | HR",
                "Ted Marsh | 4 | 1 | 2 | 1",
                "Dom Pesk | 3 | 0 | 1 | 0",
                "IP | K | BB | HR",
                "Cy Walsh | 6.1 | 7 | 2 | 1",
                "Rube Parnell | 2.2 | 3 | 1 | 0"),
                StartApp.screen(activity.findViewById(android.R.id.content), new ArrayList<>()));

        TeamActivity away = start(false);
        // Index 1 is the first row after the header, the first away batter.
        assertEquals("Sam Doyle | 4 | 2 | 0 | 0",
                StartApp.screen(away.findViewById(android.R.id.content), new ArrayList<>()).get(1));
    }

    @Test
    public void tappingARowOpensThatPlayersDetails() {
        TeamActivity activity = start(true);
        // Position 1 is the second batter; getChildAt counts laid-out rows, which match adapter
        // positions while every row fits on screen.
        rowOf(activity, R.id.recyclerView, 1).performClick();
        ShadowAlertDialog batter = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Dom Pesk", batter.getTitle());
        // The message is the team name, a newline and the formatted batting line, as
        // showPlayerDetails builds it.
        assertEquals("Boston Harbors\nBatting: 3 AB, 0 K, 1 RBI, 0 HR", batter.getMessage().toString());

        // pitchersRecyclerView holds the pitcher rows, so position 0 is Cy Walsh.
        rowOf(activity, R.id.pitchersRecyclerView, 0).performClick();
        ShadowAlertDialog pitcher = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Cy Walsh", pitcher.getTitle());
        assertEquals("Boston Harbors\nPitching: 6.1 IP, 7 K, 2 BB, 1 HR", pitcher.getMessage().toString());
    }

    private static View rowOf(TeamActivity activity, int listId, int position) {
        // Returns null when the list has fewer laid-out rows than the position, and the caller's
        // click then throws.
        return ((RecyclerView) activity.findViewById(listId)).getChildAt(position);
    }
}
