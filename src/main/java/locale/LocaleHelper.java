/*
 * Switches the language of the context's resources and the default Locale, so strings the context
 * loads afterwards use the new language.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Sets the app's locale to the language code and updates the context's resource
     * configuration, so strings loaded afterwards come from that language.
     */
    public static void applyLocale(Context context, String languageCode) {
        // The code becomes the locale's language only, with no country or script; "fr" gives
        // French with no region.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
