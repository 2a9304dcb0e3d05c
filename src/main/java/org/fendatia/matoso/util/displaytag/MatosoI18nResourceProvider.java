package org.fendatia.matoso.util.displaytag;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import org.apache.log4j.Logger;
import org.displaytag.localization.I18nResourceProvider;
import org.fendatia.matoso.constant.BundleCst;

/**
 * Implementation of {@link I18nResourceProvider} to manage all i18n message in
 * displaytag. It will use {@link BundleCst#BUNDLE} static field to get the
 * messages.
 * 
 * 
 */
public class MatosoI18nResourceProvider implements I18nResourceProvider {

    private static final Logger LOGGER = Logger
            .getLogger(MatosoI18nResourceProvider.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public String getResource(String resourceKey, String defaultValue,
            Tag tag, PageContext context) {

        // retrieve the i18n message
        String i18nStr = BundleCst.BUNDLE.getString(resourceKey);

        // if retrieval has fail
        if (i18nStr == null) {
            // A key with no message is shown marked, for example "title" becomes "???title???".
            // The defaultValue from displaytag is never returned.
            i18nStr = new StringBuilder("???").append(resourceKey).append("???").toString();
        }

        // The guard avoids building the log string when debug is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder(
                    "displaytag is getting the message for [resourceKey=")
                    .append(resourceKey).append(", defaultValue=")
                    .append(defaultValue).append("] ---> ").append(i18nStr)
                    .toString());
        }

        return i18nStr;
    }

}
