package org.fendatia.matoso.util.exception.imports;

/**
 * This exception can be thrown with all matoso import methods.
 * 
 * 
 */
public class ImportException extends Exception {

    /**
     * This is a checked exception, and it keeps the message and cause for the stack trace.
     */
    public ImportException(String mesg, Throwable t) {
        super(mesg, t);
    }

}
