/*
 * Turns checked field arrays into players appended to the tournament's live list, in row order,
 * with no duplicate check.
 */
package org.fendatia.matoso.service;

import java.util.List;

import org.fendatia.matoso.bean.Player;
import org.fendatia.matoso.bean.Tournament;

/**
 * Changes the tournament.
 */
public final class TournamentService {

    private TournamentService() {
    }

    /**
     * Adds a player to the tournament for each row: first name, name and, when given, team.
     */
    public static void addPlayers(final Tournament tournament, final List<String[]> rows) {
        for (String[] row : rows) {
            // A third field is the team; a two-field row gives a player with no team.
            tournament.getPlayers().add(new Player(row[0], row[1], row.length > 2 ? row[2] : null));
        }
    }

}
