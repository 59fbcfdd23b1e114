/*
 * Collects one game's lines as they are added and hands back each team's lists for display. Each
 * add appends to that team's list and creates the list on first use, so lines come back in the
 * order they were added. A team with no lines gets an empty list, not null. The score, its teams,
 * players and lines are all Serializable, which lets the whole score travel as an Intent extra.
 */
package com.jalnotor.cyengine.models.baseball;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The score of one game: its two teams and, for each of them, the line of every player who batted
 * and of every player who pitched. Lines are kept per team object, so a team is asked for with the
 * instance this score holds.
 */
public class BaseballGameScore implements Serializable {

    private final BaseballTeam homeTeam;
    private final BaseballTeam awayTeam;
    /**
     * A HashMap keyed on BaseballTeam, which defines no equals or hashCode, so a separately built
     * team with the same values finds no lines.
     */
    private final Map<BaseballTeam, List<BattingLine>> battingLines = new HashMap<>();
    private final Map<BaseballTeam, List<PitchingLine>> pitchingLines = new HashMap<>();

    public BaseballGameScore(BaseballTeam pHomeTeam, BaseballTeam pAwayTeam) {
        this.homeTeam = pHomeTeam;
        this.awayTeam = pAwayTeam;
    }

    public BaseballTeam getHomeTeam() {
        return homeTeam;
    }

    public BaseballTeam getAwayTeam() {
        return awayTeam;
    }

    public void addBattingLine(BaseballTeam pTeam, BattingLine pLine) {
        // The first line for a team creates its list, so adding two Boston lines gives one list of
        // two, in order; a duplicate line is kept as a second entry.
        battingLines.computeIfAbsent(pTeam, team -> new ArrayList<>()).add(pLine);
    }

    public void addPitchingLine(BaseballTeam pTeam, PitchingLine pLine) {
        pitchingLines.computeIfAbsent(pTeam, team -> new ArrayList<>()).add(pLine);
    }

    public List<BattingLine> getBattingLines(BaseballTeam pTeam) {
        // A team without lines gets Collections.emptyList(), which cannot be added to. Otherwise
        // the stored list itself is returned, so changing it changes the score.
        return battingLines.getOrDefault(pTeam, Collections.emptyList());
    }

    public List<PitchingLine> getPitchingLines(BaseballTeam pTeam) {
        return pitchingLines.getOrDefault(pTeam, Collections.emptyList());
    }

    /**
     * One player's batting in this game; every field is final and set once by the constructor.
     */
    public static class BattingLine implements Serializable {
        private final BaseballPlayer player;
        private final int atBats;
        private final int strikeouts;
        private final int rbi;
        private final int homeRuns;

        public BattingLine(BaseballPlayer pPlayer, int pAtBats, int pStrikeouts, int pRbi, int pHomeRuns) {
            this.player = pPlayer;
            this.atBats = pAtBats;
            this.strikeouts = pStrikeouts;
            this.rbi = pRbi;
            this.homeRuns = pHomeRuns;
        }

        public BaseballPlayer getPlayer() {
            return player;
        }

        public int getAtBats() {
            return atBats;
        }

        public int getStrikeouts() {
            return strikeouts;
        }

        public int getRbi() {
            return rbi;
        }

        public int getHomeRuns() {
            return homeRuns;
        }
    }

    public static class PitchingLine implements Serializable {
        private final BaseballPlayer player;
        /**
         * Kept as the float given, such as 6.1f, and shown with one decimal by the pitcher rows.
         */
        private final float inningsPitched;
        private final int strikeouts;
        private final int walks;
        private final int homeRuns;

        public PitchingLine(BaseballPlayer pPlayer, float pInningsPitched, int pStrikeouts, int pWalks, int pHomeRuns) {
            this.player = pPlayer;
            this.inningsPitched = pInningsPitched;
            this.strikeouts = pStrikeouts;
            this.walks = pWalks;
            this.homeRuns = pHomeRuns;
        }

        public BaseballPlayer getPlayer() {
            return player;
        }

        public float getInningsPitched() {
            return inningsPitched;
        }

        public int getStrikeouts() {
            return strikeouts;
        }

        public int getWalks() {
            return walks;
        }

        public int getHomeRuns() {
            return homeRuns;
        }
    }
}
