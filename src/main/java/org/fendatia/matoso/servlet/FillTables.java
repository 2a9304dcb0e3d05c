/*
 * Serves the player table: it reads the shared tournament, sorts a copy of its players and
 * forwards to the list page.
 */
package org.fendatia.matoso.servlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.fendatia.matoso.bean.Player;
import org.fendatia.matoso.util.comparator.RCRRankingComparator;

public class FillTables extends MatosoServlet
{

    private static final long serialVersionUID = 1L;

    /**
     * Puts the tournament's players, in RCR ranking order, in the request attribute "players".
     */
    public String serve(final HttpServletRequest req, final HttpServletResponse resp)
    {
        // Sorting a copy keeps the tournament's own list in insertion order.
        final List<Player> players = new ArrayList<Player>(getTournament(req).getPlayers());
        // The comparator puts higher ranking values first, so the best player heads the list.
        Collections.sort(players, new RCRRankingComparator());
        req.setAttribute("players", players);
        return "/jsp/player/list.jsp";
    }
}
