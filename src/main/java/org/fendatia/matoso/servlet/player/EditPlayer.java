/*
 * Finds a player by the old first name and name, then either shows the edit form or applies the
 * form's new fields to that same object. The tournament list sees the change without the player
 * being added again. The first player matching both names is the one used, and no match ends the
 * request with a FatalException.
 */
package org.fendatia.matoso.servlet.player;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.fendatia.matoso.bean.Player;
import org.fendatia.matoso.bean.Tournament;
import org.fendatia.matoso.service.PlayerService;
import org.fendatia.matoso.servlet.MatosoServlet;
import org.fendatia.matoso.util.exception.FatalException;
import org.fendatia.matoso.util.message.MatosoMessages;

public class EditPlayer extends MatosoServlet
{

    private static final long serialVersionUID = 1L;

    /**
     * Shows the edit form of the player named by "old-firstname" and "old-name"; with the form's
     * fields, changes that player.
     */
    public String serve(final HttpServletRequest req, final HttpServletResponse resp) throws FatalException
    {
        final Tournament tournament = getTournament(req);
        final String firstname = req.getParameter("old-firstname");
        final String name = req.getParameter("old-name");
        for (Player player : tournament.getPlayers())
        {
            if (player.getFirstname().equals(firstname) && player.getLastname().equals(name))
            {
                req.setAttribute("player", player);
                // No firstname parameter means the form was not yet sent, so the form is only
                // shown, filled from the player.
                if (req.getParameter("firstname") == null)
                {
                    return "/jsp/player/edit.jsp";
                }
                final MatosoMessages msgs = getMatosoMessagesInRequest(req);
                final String[] fields = PlayerService.getDataFromForm(req, msgs, tournament.isTeamActivate());
                if (MatosoMessages.isNotEmpty(msgs))
                {
                    // The player attribute is already set, so the form is shown again with the old
                    // values and the messages.
                    return "/jsp/player/edit.jsp";
                }
                player.setFirstname(fields[0]);
                player.setLastname(fields[1]);
                // Without teams the fields have two entries, so the team is cleared.
                player.setTeam(fields.length > 2 ? fields[2] : null);
                return "/servlet/FillTables";
            }
        }
        throw new FatalException("The player " + firstname + " " + name + " is not in the tournament.", null);
    }
}
