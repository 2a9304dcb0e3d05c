/*
 * Answers a request for the add-player form by handing back the path of its JSP, doing no other
 * work.
 */
package org.fendatia.matoso.servlet.player;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.fendatia.matoso.servlet.MatosoServlet;
import org.fendatia.matoso.util.exception.FatalException;

public class AddFormPlayer extends MatosoServlet
{

    private static final long serialVersionUID = 1L;

    public String serve(final HttpServletRequest req, final HttpServletResponse resp) throws FatalException
    {
        // The fixed path is the whole result, and req and resp go unused.
        return "/jsp/player/add.jsp";
    }
}
