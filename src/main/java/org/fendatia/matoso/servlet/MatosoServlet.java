/*
 * Gives each matoso servlet one path: GET and POST both call serve, then forward to the path it
 * returns. It also shares two stores. A message list is kept in the request, so every step of one
 * request writes to the same list. One tournament is kept in the servlet context for the whole
 * application. A FatalException from serve is logged and rethrown as a ServletException.
 */
package org.fendatia.matoso.servlet;

import java.io.IOException;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.fendatia.matoso.bean.Tournament;
import org.fendatia.matoso.util.exception.FatalException;
import org.fendatia.matoso.util.message.MatosoMessages;

/**
 * Base of the matoso servlets: each serves a request and names the page to forward to.
 */
public abstract class MatosoServlet extends HttpServlet
{

    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(MatosoServlet.class);

    /** The request attribute of the messages shown to the user. */
    public static final String MESSAGES = "msgs";

    /** The servlet context attribute of the running tournament. */
    public static final String TOURNAMENT = "tournament";

    /**
     * @return The path of the page or servlet to forward to.
     */
    public abstract String serve(HttpServletRequest req, HttpServletResponse resp) throws FatalException;

    @Override
    protected void doGet(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException,
            IOException
    {
        try
        {
            // serve runs before the dispatcher is looked up, so it can set attributes that the
            // page or servlet forwarded to will read.
            req.getRequestDispatcher(serve(req, resp)).forward(req, resp);
        }
        catch (final FatalException e)
        {
            LOGGER.error(e.getMessage(), e);
            throw new ServletException(e.getMessage(), e);
        }
    }

    @Override
    protected void doPost(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException,
            IOException
    {
        // Forms and uploads posted here take the same route as plain links.
        doGet(req, resp);
    }

    /**
     * @return The messages of the request, stored in it the first time.
     */
    protected MatosoMessages getMatosoMessagesInRequest(final HttpServletRequest req)
    {
        MatosoMessages msgs = (MatosoMessages) req.getAttribute(MESSAGES);
        if (msgs == null)
        {
            msgs = new MatosoMessages();
            req.setAttribute(MESSAGES, msgs);
        }
        return msgs;
    }

    /**
     * @return The tournament of the running program, created on first use with the context-param
     *         teamActivate.
     */
    protected Tournament getTournament(final HttpServletRequest req)
    {
        final ServletContext ctx = req.getServletContext();
        // Locking the context makes the check and the store one step, so two first requests can't
        // create two tournaments.
        synchronized (ctx)
        {
            Tournament tournament = (Tournament) ctx.getAttribute(TOURNAMENT);
            if (tournament == null)
            {
                // A missing or non-true init parameter parses as false, which gives a tournament
                // without teams.
                tournament = new Tournament(Boolean.parseBoolean(ctx.getInitParameter("teamActivate")));
                ctx.setAttribute(TOURNAMENT, tournament);
            }
            return tournament;
        }
    }
}
