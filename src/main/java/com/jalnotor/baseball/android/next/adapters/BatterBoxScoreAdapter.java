/*
 * Fills the batter list with the team's batting lines from the score, one row per line, in the
 * order the lines were added.
 */
package com.jalnotor.baseball.android.next.adapters;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

/**
 * A row for each of the team's batters in the score: at-bats, strikeouts (shown in the avg column),
 * RBI and home runs.
 */
public class BatterBoxScoreAdapter extends BoxScoreAdapter<BaseballGameScore.BattingLine> {

    public BatterBoxScoreAdapter(BoxScoreView pBoxScoreView, BaseballGameScore pScore, BaseballTeam pTeam) {
        super(pBoxScoreView, pTeam, pScore.getBattingLines(pTeam));
    }

    @Override
    void bind(BoxScoreRowHolder holder, BaseballGameScore.BattingLine line) {
        // Strikeouts go into the holder's pAvg slot, which is why that header reads K; at-bats go
        // in as text because the holder takes that column as a string.
        holder.bind(line.getPlayer().getName(), String.valueOf(line.getAtBats()), line.getStrikeouts(),
                line.getRbi(), line.getHomeRuns(), opener(line.getPlayer()));
    }
}
