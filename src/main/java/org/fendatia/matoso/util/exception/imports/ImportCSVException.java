package org.fendatia.matoso.util.exception.imports;

/**
 * This exception can be thrown with the matoso CSV import methods.
 * 
 * 
 */
public class ImportCSVException extends ImportException {

    /**
     * The cause is kept, and callers catching ImportException also catch this.
     */
    public ImportCSVException(String mesg, Throwable t) {
        super(mesg, t);
    }

}
