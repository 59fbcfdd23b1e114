/*
 * Base for the box score lists. It holds one team's lines, makes a row holder per item and lets
 * each subclass fill a row from its own line type. Every row's click goes back to the BoxScoreView
 * with this adapter's team and the row's player.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnotor.baseball.android.next.views.BoxScoreView;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.util.List;

/**
 * A row for each of a team's lines in a score; tapping a row opens its player.
 */
abstract class BoxScoreAdapter<L> extends RecyclerView.Adapter<BoxScoreRowHolder> {

    private final BoxScoreView boxScoreView;
    private final BaseballTeam team;
    /**
     * Kept as given, not copied; an empty list gives no rows, and the count and positions come
     * from it on every bind.
     */
    private final List<L> lines;

    BoxScoreAdapter(BoxScoreView pBoxScoreView, BaseballTeam pTeam, List<L> pLines) {
        this.boxScoreView = pBoxScoreView;
        this.team = pTeam;
        this.lines = pLines;
    }

    abstract void bind(BoxScoreRowHolder holder, L line);

    View.OnClickListener opener(BaseballPlayer pPlayer) {
        // The team is fixed at construction, so a row always opens its player under the team whose
        // lines it shows.
        return v -> boxScoreView.openPlayer(team, pPlayer);
    }

    @Override
    public BoxScoreRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BoxScoreRowHolder(parent);
    }

    @Override
    public void onBindViewHolder(BoxScoreRowHolder holder, int position) {
        bind(holder, lines.get(position));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }
}
