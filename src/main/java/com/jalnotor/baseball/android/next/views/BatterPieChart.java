/*
 * Declares a chart view on BaseChartView that holds image views for a full circle and six per-stat
 * pies (average, hits, OPS, runs, RBI, home runs), each paired with a team label, and gives every
 * stat one click method and one long-click method.
 */
package com.jalnotor.baseball.android.next.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

public class BatterPieChart extends BaseChartView {

    ImageView fullCircle;
    ImageView avgPie;
    ImageView hitsPie;
    ImageView opsPie;
    ImageView runsPie;
    ImageView rbiPie;
    ImageView hrPie;

    TextView teamAvgLabel;
    TextView teamHitsLabel;
    TextView teamOpsLabel;
    TextView teamRunsLabel;
    TextView teamRbiLabel;
    TextView teamHrLabel;

    public BatterPieChart(Context context) {
        super(context);
    }

    public void pieTeamAvgClick() {
    }

    public void pieTeamHitsClick() {
    }

    public void pieTeamOpsClick() {
    }

    public void pieTeamRunsClick() {
    }

    public void pieTeamRbiClick() {
    }

    public void pieTeamHrClick() {
    }

    /**
     * Each long-click method returns true; if called from an Android long-click listener, that
     * marks the event as consumed, so no plain click follows it.
     */
    public boolean pieTeamAvgLongClick() {
        return true;
    }

    public boolean pieTeamHitsLongClick() {
        return true;
    }

    public boolean pieTeamOpsLongClick() {
        return true;
    }

    public boolean pieTeamRunsLongClick() {
        return true;
    }

    public boolean pieTeamRbiLongClick() {
        return true;
    }

    public boolean pieTeamHrLongClick() {
        return true;
    }

}
