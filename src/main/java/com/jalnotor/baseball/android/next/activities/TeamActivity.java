/*
 * Opens one team's box score from a game score carried in the launching Intent, and shows a dialog
 * of a player's lines when a row asks for it. onCreate reads the score and the home flag, picks
 * the team, titles the screen with its name and hands both to a BoxScoreView. showPlayerDetails
 * reads gameScore, so it only works after onCreate has run.
 */
package com.jalnotor.baseball.android.next.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.baseball.nineteen.R;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

/**
 * Shows one team's box score for a game. The Intent carries the game score and whether the home
 * team or the away team is shown.
 */
public class TeamActivity extends Activity {

    /**
     * The Intent must carry a BaseballGameScore under this key; without it gameScore is null and
     * onCreate throws when asking for a team.
     */
    public static final String EXTRA_GAME_SCORE = "gameScore";
    /**
     * When this extra is absent it counts as true, so the home team is shown by default.
     */
    public static final String EXTRA_HOME_TEAM = "homeTeam";

    private BaseballGameScore gameScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        gameScore = (BaseballGameScore) getIntent().getSerializableExtra(EXTRA_GAME_SCORE);
        BaseballTeam team = getIntent().getBooleanExtra(EXTRA_HOME_TEAM, true)
                ? gameScore.getHomeTeam() : gameScore.getAwayTeam();
        setTitle(team.getTeamCompleteName());

        BoxScoreView boxScoreView = new BoxScoreView(this);
        boxScoreView.bindScore(gameScore, team);
        setContentView(boxScoreView);
    }

    /**
     * Shows the player's name, team and line in this game. Box score rows pass false for
     * pFromRoster; nothing here depends on it.
     */
    public void showPlayerDetails(BaseballTeam team, BaseballPlayer player, boolean pFromRoster) {
        StringBuilder details = new StringBuilder(team.getTeamCompleteName());
        for (BaseballGameScore.BattingLine line : gameScore.getBattingLines(team)) {
            // Matches by identity, so only the very player object in a line counts, not another of
            // the same name; a player who both batted and pitched gets both lines.
            if (line.getPlayer() == player) {
                details.append('\n').append(getString(R.string.batter_line, line.getAtBats(),
                        line.getStrikeouts(), line.getRbi(), line.getHomeRuns()));
            }
        }
        for (BaseballGameScore.PitchingLine line : gameScore.getPitchingLines(team)) {
            if (line.getPlayer() == player) {
                details.append('\n').append(getString(R.string.pitcher_line, line.getInningsPitched(),
                        line.getStrikeouts(), line.getWalks(), line.getHomeRuns()));
            }
        }

        // The message is the team name, then one line per match; a player with no lines shows the
        // team name alone.
        new AlertDialog.Builder(this)
                .setTitle(player.getName())
                .setMessage(details)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
