/*
 * Gives one shared access to the matoso resource bundle, which is loaded once when the class
 * loads.
 */
package org.fendatia.matoso.constant;

import java.util.ResourceBundle;

/**
 * The messages of the application, read from matoso.properties.
 */
public final class BundleCst {

    /** The application's bundle. */
    public static final BundleCst BUNDLE = new BundleCst();

    private final ResourceBundle bundle = ResourceBundle.getBundle("matoso");

    /**
     * @return The message of the key, or null when the bundle has no such key.
     */
    public String getString(final String key) {
        // Checking containsKey first avoids the MissingResourceException that getString throws for
        // an unknown key.
        return this.bundle.containsKey(key) ? this.bundle.getString(key) : null;
    }

}
