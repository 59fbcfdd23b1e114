/*
 * Launches TeamActivity on a fixed two-team game. It prints the screen's texts, draws the window
 * into a PNG, and taps the first batter row to print the dialog that opens. TeamActivityTest
 * reuses sampleGame and screen, so changing the sample data or the walk changes what those tests
 * expect.
 */
package com.jalnotor.baseball.android.next.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.baseball.nineteen.R;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore.BattingLine;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore.PitchingLine;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app's start here: TeamActivity, the launcher, under Robolectric (its host) on a sample game.
 * It prints what the screen shows, saves it to target/team-activity.png, taps the first batter and
 * prints the details that open. It is started by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Boston (home) against Chicago: two batters and two pitchers a side. */
    public static Intent sampleGame(boolean homeTeam) {
        // Boston is home because it is the score's first constructor argument; logos 0 and 1 pick
        // from DataContainer.listTeamLogos.
        BaseballTeam boston = new BaseballTeam("Boston Harbors", "Boston", 0);
        BaseballTeam chicago = new BaseballTeam("Chicago Lakers", "Chicago", 1);
        BaseballGameScore score = new BaseballGameScore(boston, chicago);
        // BattingLine takes at-bats, strikeouts, RBI and home runs, so Ted Marsh shows as the row
        // "Ted Marsh | 4 | 1 | 2 | 1".
        score.addBattingLine(boston, new BattingLine(new BaseballPlayer("Ted Marsh"), 4, 1, 2, 1));
        score.addBattingLine(boston, new BattingLine(new BaseballPlayer("Dom Pesk"), 3, 0, 1, 0));
        // PitchingLine takes innings, strikeouts, walks and home runs; 6.1f shows as 6.1.
        score.addPitchingLine(boston, new PitchingLine(new BaseballPlayer("Cy Walsh"), 6.1f, 7, 2, 1));
        score.addPitchingLine(boston, new PitchingLine(new BaseballPlayer("Rube Parnell"), 2.2f, 3, 1, 0));
        score.addBattingLine(chicago, new BattingLine(new BaseballPlayer("Sam Doyle"), 4, 2, 0, 0));
        score.addBattingLine(chicago, new BattingLine(new BaseballPlayer("Ray Kessler"), 4, 1, 1, 1));
        // 8f shows as 8.0, since pitcher rows always print one decimal.
        score.addPitchingLine(chicago, new PitchingLine(new BaseballPlayer("Fergie Moss"), 8f, 5, 3, 1));
        score.addPitchingLine(chicago, new PitchingLine(new BaseballPlayer("Lon Warneke"), 1f, 1, 0, 0));
        // If the score is serialized on the way, Java serialization keeps shared references within
        // one object graph. The teams read back from the score therefore still key its own maps.
        return new Intent(RuntimeEnvironment.getApplication(), TeamActivity.class)
                .putExtra(TeamActivity.EXTRA_GAME_SCORE, score)
                .putExtra(TeamActivity.EXTRA_HOME_TEAM, homeTeam);
    }

    /** The texts of a view group's visible TextViews, one line per group that has any. */
    public static List<String> screen(View view, List<String> lines) {
        // A hidden group is skipped along with all its children; a view that is not a group adds
        // text only through its parent's line.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                    // Siblings are joined with " | " and the first has no leading separator, so a
                    // header gives "AB | K | RBI | HR".
                    line.append(line.length() > 0 ? " | " : "").append(((TextView) child).getText());
                }
            }
            // A group with no visible TextView children, such as a plain container, adds no line.
            if (line.length() > 0) {
                lines.add(line.toString());
            }
            // Children are visited after the group's own line, so lines come out in depth-first
            // tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                screen(group.getChildAt(i), lines);
            }
        }
        // The same list is passed down and returned, so the caller gets every line in one list.
        return lines;
    }

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // views are laid out and sized before drawing.
        TeamActivity activity = Robolectric.buildActivity(TeamActivity.class, sampleGame(true)).setup().get();
        System.out.println("TeamActivity: " + activity.getTitle());
        screen(activity.findViewById(android.R.id.content), new ArrayList<>()).forEach(System.out::println);

        View root = activity.getWindow().getDecorView();
        // The size comes from the layout pass in setup; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/team-activity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/team-activity.png");

        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // getLatestAlertDialog gives the last dialog shown, here the one the click just opened
        // through showPlayerDetails.
        ShadowAlertDialog dialog = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // For Ted Marsh this prints his name, then the team name and his batting line.
        System.out.println("Tapped the first batter: " + dialog.getTitle() + "\n" + dialog.getMessage());
    }
}
