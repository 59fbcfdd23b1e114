package com.jalnotor.baseball.android.next.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.util.List;
import java.util.Locale;

/**
 * A row for each of the team's pitchers in the score: innings pitched, strikeouts, walks and home
 * runs, under the pitcher header's columns.
 */
public class PitcherBoxScoreAdapter extends RecyclerView.Adapter<BoxScoreRowHolder> {

    private final BoxScoreView boxScoreView;
    private final BaseballTeam team;
    private final List<BaseballGameScore.PitchingLine> lines;

    public PitcherBoxScoreAdapter(BoxScoreView pBoxScoreView, BaseballGameScore pScore, BaseballTeam pTeam) {
        this.boxScoreView = pBoxScoreView;
        this.team = pTeam;
        this.lines = pScore.getPitchingLines(pTeam);
    }

    @Override
    public BoxScoreRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoxScoreRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(BoxScoreRowHolder holder, int position) {
        BaseballGameScore.PitchingLine line = lines.get(position);
        holder.bind(line.getPlayer().getName(), String.format(Locale.US, "%.1f", line.getInningsPitched()),
                line.getStrikeouts(), line.getWalks(), line.getHomeRuns(),
                v -> boxScoreView.openPlayer(team, line.getPlayer()));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
