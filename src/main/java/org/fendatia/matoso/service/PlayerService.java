/*
 * Turns an uploaded CSV file or a form into arrays of trimmed fields, one array per player, and
 * checks each array against the tournament's mode through checkPlayer. Faults are not thrown: they
 * go into the shared MatosoMessages, and callers decide from it whether to keep the data. Only an
 * unreadable upload ends in ImportCSVException.
 */
package org.fendatia.matoso.service;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.Part;

import org.fendatia.matoso.util.exception.imports.ImportCSVException;
import org.fendatia.matoso.util.message.MatosoMessage;
import org.fendatia.matoso.util.message.MatosoMessages;

/**
 * Reads and checks the players' data that the user sends; each fault adds an ERROR message.
 */
public final class PlayerService {

    /**
     * Field names for the messages, indexed like the fields of a row: an empty third field is
     * reported as Team.
     */
    private static final String[] FIELDS = { "First name", "Name", "Team" };

    private PlayerService() {
    }

    /**
     * Reads the uploaded CSV file (part "file", UTF-8): a line "first name,name[,team]" a player.
     * 
     * @return The checked fields of each line that is not blank.
     * @throws ImportCSVException when the upload can't be read
     */
    public static List<String[]> getRawDataFromRequest(final HttpServletRequest req,
            final MatosoMessages msgs, final boolean teamActivate) throws ImportCSVException {
        final List<String[]> rows = new ArrayList<String[]>();
        try {
            final Part part = req.getPart("file");
            if (part != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                        part.getInputStream(), "UTF-8"))) {
                    // Counts every line read, blank ones too, so that messages name the file's own
                    // line number.
                    int lineNb = 0;
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        lineNb++;
                        if (!line.trim().isEmpty()) {
                            // The limit -1 keeps trailing empty fields: "Paul," splits into "Paul"
                            // and "", which checkPlayer reports as an empty name, while a plain
                            // split would give one field and a count error.
                            rows.add(checkPlayer(line.split(",", -1), msgs, teamActivate, "Line "
                                    + lineNb + ": "));
                        }
                    }
                }
            }
        } catch (IOException | ServletException e) {
            throw new ImportCSVException("Can't read the uploaded CSV file.", e);
        }
        // A missing part or a file of only blank lines leaves no row and gives this error.
        if (rows.isEmpty()) {
            msgs.addMessage(MatosoMessage.ERROR, "The file holds no player.");
        }
        return rows;
    }

    /**
     * Reads the player's form: "firstname", "name" and, when the tournament plays in teams, "team".
     * 
     * @return The checked fields.
     */
    public static String[] getDataFromForm(final HttpServletRequest req, final MatosoMessages msgs,
            final boolean teamActivate) {
        final String[] fields = { req.getParameter("firstname"), req.getParameter("name"),
                req.getParameter("team") };
        // Without teams the team parameter is dropped, so the array has the two fields that
        // checkPlayer expects.
        return checkPlayer(teamActivate ? fields : new String[] { fields[0], fields[1] }, msgs,
                teamActivate, "");
    }

    private static String[] checkPlayer(final String[] fields, final MatosoMessages msgs,
            final boolean teamActivate, final String where) {
        final int expected = teamActivate ? 3 : 2;
        if (fields.length != expected) {
            msgs.addMessage(MatosoMessage.ERROR, where + expected + " fields expected, "
                    + fields.length + " found.");
            // A wrong count gives one message and returns the fields untrimmed and unchecked.
            return fields;
        }
        for (int i = 0; i < fields.length; i++) {
            // A missing form parameter counts as empty, and the trimmed value is written back into
            // the array the caller gets.
            fields[i] = fields[i] == null ? "" : fields[i].trim();
            if (fields[i].isEmpty()) {
                msgs.addMessage(MatosoMessage.ERROR, where + FIELDS[i] + " is empty.");
            }
        }
        return fields;
    }

}
