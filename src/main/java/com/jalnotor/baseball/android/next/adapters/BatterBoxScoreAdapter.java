package com.jalnotor.baseball.android.next.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.util.List;

/**
 * A row for each of the team's batters in the score: at-bats, strikeouts (shown in the avg column),
 * RBI and home runs.
 */
public class BatterBoxScoreAdapter extends RecyclerView.Adapter<BoxScoreRowHolder> {

    private final BoxScoreView boxScoreView;
    private final BaseballTeam team;
    private final List<BaseballGameScore.BattingLine> lines;

    public BatterBoxScoreAdapter(BoxScoreView pBoxScoreView, BaseballGameScore pScore, BaseballTeam pTeam) {
        this.boxScoreView = pBoxScoreView;
        this.team = pTeam;
        this.lines = pScore.getBattingLines(pTeam);
    }

    @Override
    public BoxScoreRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoxScoreRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(BoxScoreRowHolder holder, int position) {
        BaseballGameScore.BattingLine line = lines.get(position);
        holder.bind(line.getPlayer().getName(), String.valueOf(line.getAtBats()), line.getStrikeouts(),
                line.getRbi(), line.getHomeRuns(), v -> boxScoreView.openPlayer(team, line.getPlayer()));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
