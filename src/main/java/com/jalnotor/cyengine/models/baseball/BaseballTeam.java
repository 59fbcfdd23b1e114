/*
 * Holds a team's name, city and logo index, all fixed by the constructor. With no equals or
 * hashCode, two teams with the same values are still different keys in a game score's maps.
 */
package com.jalnotor.cyengine.models.baseball;

import java.io.Serializable;

/**
 * A team as the engine hands it to the app: its complete name, its city and the index of its logo.
 */
public class BaseballTeam implements Serializable {

    private final String teamCompleteName;
    private final String city;
    /**
     * Index into DataContainer.listTeamLogos; the sample teams use 0 and 1.
     */
    private final int logo;

    public BaseballTeam(String pTeamCompleteName, String pCity, int pLogo) {
        this.teamCompleteName = pTeamCompleteName;
        this.city = pCity;
        this.logo = pLogo;
    }

    public String getTeamCompleteName() {
        return teamCompleteName;
    }

    public String getCity() {
        return city;
    }

    public int getLogo() {
        return logo;
    }
}
