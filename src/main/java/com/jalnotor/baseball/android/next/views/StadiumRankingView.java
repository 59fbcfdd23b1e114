/*
 * RankingSort lists four orders, and its ordinals follow the declared order, with ATTENDANCE
 * first.
 */
package com.jalnotor.baseball.android.next.views;

/**
 * Holds the sorts of the stadium ranking; the ranking view itself is not part of this code.
 */
public class StadiumRankingView {

    public enum RankingSort {
        ATTENDANCE,
        FOOD,
        SHOPPING,
        TICKET_HOLDERS
    }
}
