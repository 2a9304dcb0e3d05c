/*
 * Holds the team mode, fixed at creation, and the player list that the services and servlets
 * share.
 */
package org.fendatia.matoso.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tournament and its players.
 */
public class Tournament {

    private final boolean teamActivate;

    /**
     * getPlayers returns this list as is, so callers add, edit and read it in place; FillTables
     * copies it before sorting.
     */
    private final List<Player> players = new ArrayList<Player>();

    /** @param teamActivate true when the tournament plays in teams */
    public Tournament(final boolean teamActivate) {
        this.teamActivate = teamActivate;
    }

    /** @return true when the tournament plays in teams. */
    public boolean isTeamActivate() {
        return this.teamActivate;
    }

    /** @return The live list of players. */
    public List<Player> getPlayers() {
        return this.players;
    }

}
