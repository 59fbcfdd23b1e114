/*
 * Holds the team logo drawables in one array; a logo of 1 gives team_logo_1, and only 0 to 3 are
 * in range.
 */
package com.jalnotor.baseball.android.next.models;

import com.jalnotor.baseball.nineteen.R;

public final class DataContainer {

    // Team logos' drawable ids, indexed by a team's logo
    public static final int[] listTeamLogos = {
            R.drawable.team_logo_0,
            R.drawable.team_logo_1,
            R.drawable.team_logo_2,
            R.drawable.team_logo_3
    };
}
