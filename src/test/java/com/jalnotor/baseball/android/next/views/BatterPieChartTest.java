/*
 * Builds a BatterPieChart on a started Robolectric activity and checks that it keeps that activity
 * as its context and that all six long-click handlers return true, consuming the long click; the
 * && chain stops at the first false, so a failure does not say which handler returned it.
 */
package com.jalnotor.baseball.android.next.views;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatterPieChartTest {

    @Test
    public void aChartIsMadeWithAContextAndConsumesLongClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BatterPieChart chart = new BatterPieChart(activity);
        assertSame(activity, chart.getContext());
        assertTrue(chart.pieTeamAvgLongClick() && chart.pieTeamHitsLongClick() && chart.pieTeamOpsLongClick()
                && chart.pieTeamRunsLongClick() && chart.pieTeamRbiLongClick() && chart.pieTeamHrLongClick());
    }
}
