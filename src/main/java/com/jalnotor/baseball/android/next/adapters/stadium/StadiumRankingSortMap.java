/*
 * Builds a table from a StadiumRankingView.RankingSort ordinal to a small int case number, for
 * code that branches on the sort.
 */
package com.jalnotor.baseball.android.next.adapters.stadium;

import com.jalnotor.baseball.android.next.views.StadiumRankingView;

public final class StadiumRankingSortMap {
    // Case index for each ranking sort, looked up by the sort's ordinal
    public static final int[] RANKING_SORT = new int[StadiumRankingView.RankingSort.values().length];

    static {
        // Numbers start at 1, and any constant not assigned here keeps the array default of 0.
        RANKING_SORT[StadiumRankingView.RankingSort.ATTENDANCE.ordinal()] = 1;
        RANKING_SORT[StadiumRankingView.RankingSort.FOOD.ordinal()] = 2;
        RANKING_SORT[StadiumRankingView.RankingSort.SHOPPING.ordinal()] = 3;
        RANKING_SORT[StadiumRankingView.RankingSort.TICKET_HOLDERS.ordinal()] = 4;
    }
}
