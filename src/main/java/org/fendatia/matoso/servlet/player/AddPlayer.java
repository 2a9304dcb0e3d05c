/*
 * Adds one player from the add form. PlayerService checks the fields against the tournament's
 * mode, and only a request with no message adds the player and goes on to the table.
 */
package org.fendatia.matoso.servlet.player;

import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.fendatia.matoso.bean.Tournament;
import org.fendatia.matoso.service.PlayerService;
import org.fendatia.matoso.service.TournamentService;
import org.fendatia.matoso.servlet.MatosoServlet;
import org.fendatia.matoso.util.message.MatosoMessages;

public class AddPlayer extends MatosoServlet
{

    private static final long serialVersionUID = 1L;

    /**
     * Adds the player of the add form to the tournament, or shows the form again with the
     * messages.
     */
    public String serve(final HttpServletRequest req, final HttpServletResponse resp)
    {
        final MatosoMessages msgs = getMatosoMessagesInRequest(req);
        final Tournament tournament = getTournament(req);
        final String[] fields = PlayerService.getDataFromForm(req, msgs, tournament.isTeamActivate());
        // Any message blocks the add, an INFO one too, because the check is on emptiness and not
        // on errors.
        if (MatosoMessages.isNotEmpty(msgs))
        {
            return "/jsp/player/add.jsp";
        }
        // The fields are wrapped as a one-row list to reuse the import path.
        TournamentService.addPlayers(tournament, Collections.singletonList(fields));
        return "/servlet/FillTables";
    }
}
