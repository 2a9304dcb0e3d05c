/*
 * Builds an HTML link to the EditPlayer page for the table row being rendered. The link carries
 * the player's first and last name as query parameters and shows the player's printable name as
 * its text. Query values are URL-encoded and the text is HTML-escaped, so a name holding & or <
 * breaks neither the query nor the markup.
 */
package org.fendatia.matoso.util.decorator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.displaytag.decorator.TableDecorator;
import org.fendatia.matoso.bean.Player;

/**
 * A player display tag decorator.
 * 
 */
public class PlayerDecorator extends TableDecorator {

    /**
     * Get the link to edit the current player.
     * 
     * @return The link to edit the current player.
     */
    public String getLinkEditPlayer() {

        // The cast assumes each row object of the table is a Player; any other type throws
        // ClassCastException.
        Player player = (Player) this.getCurrentRowObject();

        return new StringBuilder("<a href=\"EditPlayer?old-firstname=")
                .append(encodeParam(player.getFirstname())).append("&old-name=")
                .append(encodeParam(player.getLastname())).append("\">")
                .append(escapeHtml(player.getPrettyPrintName())).append("</a>").toString();
    }

    private static String encodeParam(String value) {
        try {
            // String.valueOf turns a null name into the text "null"; for example "Jean Paul"
            // encodes to "Jean+Paul".
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    /**
     * For example, "<b>" becomes "&lt;b&gt;", and null becomes "null".
     */
    private static String escapeHtml(String value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Both quote kinds are escaped so the text stays inert even inside an attribute value.
            switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
