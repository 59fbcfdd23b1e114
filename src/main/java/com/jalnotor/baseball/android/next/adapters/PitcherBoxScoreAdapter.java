/*
 * Fills the pitcher list with the team's pitching lines from the score, one row per line, in the
 * order they were added.
 */
package com.jalnotor.baseball.android.next.adapters;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.util.Locale;

/**
 * A row for each of the team's pitchers in the score: innings pitched, strikeouts, walks and home
 * runs, under the pitcher header's columns.
 */
public class PitcherBoxScoreAdapter extends BoxScoreAdapter<BaseballGameScore.PitchingLine> {

    public PitcherBoxScoreAdapter(BoxScoreView pBoxScoreView, BaseballGameScore pScore, BaseballTeam pTeam) {
        super(pBoxScoreView, pTeam, pScore.getPitchingLines(pTeam));
    }

    @Override
    void bind(BoxScoreRowHolder holder, BaseballGameScore.PitchingLine line) {
        // Innings are written with one decimal in the US locale, so 6.1f shows as 6.1 and 8f as
        // 8.0, always with a point whatever the device's locale.
        holder.bind(line.getPlayer().getName(), String.format(Locale.US, "%.1f", line.getInningsPitched()),
                line.getStrikeouts(), line.getWalks(), line.getHomeRuns(), opener(line.getPlayer()));
    }
}
