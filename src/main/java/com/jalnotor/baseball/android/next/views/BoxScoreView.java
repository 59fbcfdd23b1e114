/*
 * Shows one team's box score for a game as two RecyclerViews, one listing batters and one listing
 * pitchers. The constructor inflates the layout, binds the fields and relabels the column headers
 * for each list. bindScore must be called afterwards to attach adapters built from the score and
 * team. The adapters are given this view, and openPlayer hands a team and player on to the hosting
 * TeamActivity.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.activities.TeamActivity;
import com.jalnotor.baseball.android.next.adapters.BatterBoxScoreAdapter;
import com.jalnotor.baseball.android.next.adapters.PitcherBoxScoreAdapter;
import com.jalnotor.baseball.nineteen.R;
import com.jalnotor.cyengine.models.baseball.BaseballGameScore;
import com.jalnotor.cyengine.models.baseball.BaseballPlayer;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

public class BoxScoreView extends FrameLayout {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.pitchersRecyclerView)
    RecyclerView pitchersRecyclerView;
    @Bind(R.id.avgLabel)
    TextView avgLabel;
    @Bind(R.id.rbiLabel)
    TextView rbiLabel;
    @Bind(R.id.hrLabel)
    TextView hrLabel;
    @Bind(R.id.opsLabel)
    TextView opsLabel;

    public BoxScoreView(Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // Passing this as the root attaches the inflated layout to this FrameLayout, and
        // ButterKnife.bind then fills the @Bind fields from it; every following line depends on
        // those fields being set.
        View root = inflate(getContext(), R.layout.view_box_score, this);
        ButterKnife.bind(this, root);

        // The batter header is adjusted: its average column now reads strikeouts, the RBI and HR
        // columns are shown and the OPS column is hidden.
        avgLabel.setText(R.string.strikeouts);

        rbiLabel.setVisibility(View.VISIBLE);
        hrLabel.setVisibility(View.VISIBLE);
        opsLabel.setVisibility(View.GONE);

        // The pitcher header uses the same label ids, so its labels are looked up inside it and
        // renamed: average becomes strikeouts, at-bats becomes innings played and RBI becomes
        // walks.
        View pitcherHeader = findViewById(R.id.pitcherHeader);
        ((TextView) pitcherHeader.findViewById(R.id.avgLabel)).setText(R.string.strikeouts);
        ((TextView) pitcherHeader.findViewById(R.id.atBatLabel)).setText(R.string.innings_played);
        ((TextView) pitcherHeader.findViewById(R.id.rbiLabel)).setText(R.string.walks);
        pitcherHeader.findViewById(R.id.rbiLabel).setVisibility(View.VISIBLE);
        pitcherHeader.findViewById(R.id.hrLabel).setVisibility(View.VISIBLE);
        pitcherHeader.findViewById(R.id.opsLabel).setVisibility(View.GONE);
    }

    public void bindScore(BaseballGameScore score, BaseballTeam team) {
        // Each list gets its own one-span GridLayoutManager, so rows stack in a single column;
        // RecyclerView does not allow one layout manager to be attached to two lists.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        BatterBoxScoreAdapter adapter = new BatterBoxScoreAdapter(this, score, team);
        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManagerPitchers = new GridLayoutManager(getContext(), 1);
        pitchersRecyclerView.setLayoutManager(layoutManagerPitchers);

        PitcherBoxScoreAdapter adapterPitchers = new PitcherBoxScoreAdapter(this, score, team);
        pitchersRecyclerView.setAdapter(adapterPitchers);
    }

    public void openPlayer(BaseballTeam team, BaseballPlayer player) {
        // The cast requires this view to have been created with a TeamActivity as its Context; any
        // other Context throws ClassCastException here.
        TeamActivity teamActivity = (TeamActivity) getContext();
        teamActivity.showPlayerDetails(team, player, false);
    }
}
