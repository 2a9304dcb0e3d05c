/*
 * An immutable text with an int severity, ERROR or INFO, that services add to MatosoMessages for
 * the page to show.
 */
package org.fendatia.matoso.util.message;

/**
 * A message shown to the user, with its severity.
 */
public class MatosoMessage {

    /** The action was not done. */
    public static final int ERROR = 1;

    /** An information. */
    public static final int INFO = 2;

    /**
     * Kept as given: the constructor does not check that it is ERROR or INFO.
     */
    private final int severity;

    private final String msg;

    /**
     * @param severity {@link #ERROR} or {@link #INFO}
     * @param msg The message itself
     */
    public MatosoMessage(final int severity, final String msg) {
        this.severity = severity;
        this.msg = msg;
    }

    /** @return The severity. */
    public int getSeverity() {
        return this.severity;
    }

    /** @return The text. */
    public String getMsg() {
        return this.msg;
    }

}
