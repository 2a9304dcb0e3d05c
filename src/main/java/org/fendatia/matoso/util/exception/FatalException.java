/*
 * A checked exception that MatosoServlet logs and turns into a ServletException.
 */
package org.fendatia.matoso.util.exception;

/**
 * An error that stops the current request.
 */
public class FatalException extends Exception {

    /**
     * Keeps the message and cause for the stack trace.
     */
    public FatalException(String mesg, Throwable t) {
        super(mesg, t);
    }

}
