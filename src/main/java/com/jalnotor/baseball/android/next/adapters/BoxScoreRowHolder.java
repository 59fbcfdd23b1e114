/*
 * Inflates one box score row and binds its five text views by id through ButterKnife. Each bind
 * then fills the views and sets the row's click listener.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnotor.baseball.nineteen.R;

/**
 * One box score row: a player's name and the four numbers under the header's visible columns.
 */
class BoxScoreRowHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.playerName)
    TextView playerName;
    @Bind(R.id.atBatValue)
    TextView atBatValue;
    @Bind(R.id.avgValue)
    TextView avgValue;
    @Bind(R.id.rbiValue)
    TextView rbiValue;
    @Bind(R.id.hrValue)
    TextView hrValue;

    BoxScoreRowHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.box_score_row, parent, false));
        // Must come after the inflation in super, because ButterKnife looks the ids up in
        // itemView; until it runs, the view fields stay null.
        ButterKnife.bind(this, itemView);
    }

    /**
     * pAvg is only the third column's slot, and batters and pitchers both put strikeouts there;
     * the three ints are printed as plain decimals.
     */
    void bind(String pName, String pAtBat, int pAvg, int pRbi, int pHr, View.OnClickListener pListener) {
        playerName.setText(pName);
        atBatValue.setText(pAtBat);
        avgValue.setText(String.valueOf(pAvg));
        rbiValue.setText(String.valueOf(pRbi));
        hrValue.setText(String.valueOf(pHr));
        // Set again on every bind, so a recycled row opens the player of its new line, not the old
        // one.
        itemView.setOnClickListener(pListener);
    }
}
