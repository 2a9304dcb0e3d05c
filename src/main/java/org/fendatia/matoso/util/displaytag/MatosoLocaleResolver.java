/*
 * Supplies the locale for the table display library by returning the JVM's default locale, without
 * reading the request, and logs that choice at debug level.
 */
package org.fendatia.matoso.util.displaytag;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.displaytag.localization.LocaleResolver;

/**
 * Implementation of Locale resolver to display the good locale language to
 * display tag.
 * 
 * 
 */
public class MatosoLocaleResolver implements LocaleResolver {

    private static final Logger LOGGER = Logger
            .getLogger(MatosoLocaleResolver.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public Locale resolveLocale(HttpServletRequest request) {
        // Every request thus gets the same locale, whatever its own language headers say.
        Locale locale = Locale.getDefault();

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(
                    "displaytag is resolving the locale, send him : ").append(
                    locale.toString()).toString());
        }

        return locale;

    }

}
