package org.fendatia.matoso.util.message;

import java.util.ArrayList;
import java.util.List;

/**
 * Just a list of {@link MatosoMessage}. It is used to display a list of message
 * to the user.
 * 
 */
public class MatosoMessages {

    /**
     * A new instance starts empty, not null. After setMesgs(null), addMessage throws a
     * NullPointerException.
     */
    private List<MatosoMessage> mesgs = new ArrayList<MatosoMessage>();

    /**
     * Add a message to this list.
     * 
     * @param severity
     *            The severity of the message. You can use :
     *            {@link MatosoMessage#ERROR} {@link MatosoMessage#INFO} etc
     * @param msg
     *            The message itself
     */
    public void addMessage(final int severity, final String msg) {
        // Messages are kept in call order, and duplicates are kept.
        this.mesgs.add(new MatosoMessage(severity, msg));
    }

    /**
     * To check if the list of message is empty or not.
     * 
     * @param matosoMessages
     *            The list of message
     * @return true ---> if the list of message is not empty and is not null.
     *         false ---> if the list of message is null or if the list of
     *         message is empty
     */
    public static boolean isNotEmpty(final MatosoMessages matosoMessages) {
        // This is static so that a null MatosoMessages can be tested without a
        // NullPointerException.
        boolean isNotEmpty = false;

        // if the list of message is not empty and is not null, it's ok, I
        // can print it to the user.

        if (matosoMessages != null && matosoMessages.getMesgs() != null
                && !matosoMessages.getMesgs().isEmpty()) {
            isNotEmpty = true;
        }

        return isNotEmpty;
    }

    /**
     * The list of messages.
     * 
     * @return The list of messages.
     */
    public List<MatosoMessage> getMesgs() {
        // This returns the live list, so the caller's changes affect this object.
        return this.mesgs;
    }

    /**
     * Change the list of messages.
     * 
     * @param mesgs
     *            The list of messages.
     */
    public void setMesgs(List<MatosoMessage> mesgs) {
        // The list is stored without copying and may be null, which both static checks tolerate.
        this.mesgs = mesgs;
    }

    /**
     * Check if the list contains at least one message of severity
     * {@link MatosoMessage#ERROR}.
     */
    public static boolean hasError(MatosoMessages mm) {
        if (mm != null && mm.getMesgs() != null) {

            for (MatosoMessage msg : mm.getMesgs()) {
                // Null entries are skipped instead of failing.
                if (msg != null) {
                    if (msg.getSeverity() == MatosoMessage.ERROR) {
                        // The loop stops at the first ERROR. A null holder or null list gives
                        // false.
                        return true;
                    }
                }
            } // end for
        }
        return false;
    }

}
