/*
 * Imports players from raw request data into the request's tournament. If msgs holds anything
 * after parsing, it returns to the import form; otherwise it adds the players and returns
 * /servlet/FillTables.
 */
package org.fendatia.matoso.servlet.player;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.fendatia.matoso.bean.Tournament;
import org.fendatia.matoso.service.PlayerService;
import org.fendatia.matoso.service.TournamentService;
import org.fendatia.matoso.servlet.MatosoServlet;
import org.fendatia.matoso.util.exception.FatalException;
import org.fendatia.matoso.util.exception.imports.ImportException;
import org.fendatia.matoso.util.message.MatosoMessages;

public class ImportPlayer extends MatosoServlet
{

    public String serve(final HttpServletRequest req, final HttpServletResponse resp) throws FatalException
    {
        try
        {
            final MatosoMessages msgs = super.getMatosoMessagesInRequest(req);
            final Tournament tournament = getTournament(req);

            // The tournament's team flag is passed along with msgs, so parsing knows whether team
            // data is in play. msgs is checked right after this call.
            final List<String[]> playersData = PlayerService.getRawDataFromRequest(req,
                                                                                   msgs,
                                                                                   tournament.isTeamActivate());

            // Any message at all, not only one from this parse, sends the user back to the form,
            // and no players are added.
            if (MatosoMessages.isNotEmpty(msgs))
            {
                return "/jsp/player/import.jsp";
            }
            TournamentService.addPlayers(tournament,
                                         playersData);
            return "/servlet/FillTables";
        }
        catch (final ImportException e)
        {
            // Wrapping ImportException keeps the method's only declared failure as FatalException.
            throw new FatalException("Can't import player file.",
                                     e);
        }
    }
}
