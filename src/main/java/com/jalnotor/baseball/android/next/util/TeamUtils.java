/*
 * Small helpers for team views: finding a city background drawable by name and setting a logo
 * view's spoken description.
 */
package com.jalnotor.baseball.android.next.util;

import android.content.Context;
import android.widget.ImageView;

import com.jalnotor.baseball.nineteen.R;
import com.jalnotor.cyengine.models.baseball.BaseballTeam;

import java.util.Locale;

public final class TeamUtils {

    /**
     * The drawable "city_" + the city's name in lower case, each run of other characters made one
     * underscore ("New York" gives city_new_york); 0, a blank background, for a city without one.
     */
    public static int getCityBackground(Context pContext, String pCity) {
        // Locale.US keeps lower-casing the same on every device, so for example a Turkish locale
        // cannot turn "I" into a dotless i.
        String name = "city_" + pCity.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "_");
        return pContext.getResources().getIdentifier(name, "drawable", pContext.getPackageName());
    }

    public static void setLogoDescription(ImageView pLogoView, BaseballTeam pTeam) {
        // The string resource takes the team's complete name as its one argument.
        pLogoView.setContentDescription(pLogoView.getContext().getString(R.string.team_logo_description,
                pTeam.getTeamCompleteName()));
    }
}
