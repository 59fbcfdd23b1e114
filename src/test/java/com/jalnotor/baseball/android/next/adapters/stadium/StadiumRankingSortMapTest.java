/*
 * Checks that StadiumRankingSortMap.RANKING_SORT, read at each RankingSort constant's ordinal,
 * holds 1, 2, 3 and 4 for ATTENDANCE, FOOD, SHOPPING and TICKET_HOLDERS in that order.
 */
package com.jalnotor.baseball.android.next.adapters.stadium;

import static org.junit.Assert.assertArrayEquals;

import com.jalnotor.baseball.android.next.views.StadiumRankingView.RankingSort;

import org.junit.Test;

public class StadiumRankingSortMapTest {

    @Test
    public void eachSortHasItsCaseIndex() {
        // The lookup goes by ordinal, so reordering or inserting RankingSort constants changes
        // which slot each sort reads and breaks this array comparison.
        assertArrayEquals(new int[]{1, 2, 3, 4}, new int[]{
                StadiumRankingSortMap.RANKING_SORT[RankingSort.ATTENDANCE.ordinal()],
                StadiumRankingSortMap.RANKING_SORT[RankingSort.FOOD.ordinal()],
                StadiumRankingSortMap.RANKING_SORT[RankingSort.SHOPPING.ordinal()],
                StadiumRankingSortMap.RANKING_SORT[RankingSort.TICKET_HOLDERS.ordinal()]});
    }
}
