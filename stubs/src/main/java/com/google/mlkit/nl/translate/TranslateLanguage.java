// Stand-in for ML Kit's TranslateLanguage: fromLanguageTag(tag) is
// the ML Kit language code for a BCP-47 tag, or null when ML Kit does not translate that language.
package com.google.mlkit.nl.translate;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class TranslateLanguage {
    private static final List<String> CODES = Arrays.asList(("af ar be bg bn ca cs cy da de el en eo es et fa fi fr ga gl"
            + " gu he hi hr ht hu id is it ja ka kn ko lt lv mk mr ms mt nl no pl pt ro ru sk sl sq sv sw ta te th tl tr uk"
            + " ur vi zh").split(" "));

    public static String fromLanguageTag(String languageTag) {
        String code = Locale.forLanguageTag(languageTag).getLanguage();
        if (code.equals("iw")) code = "he";
        return CODES.contains(code) ? code : null;
    }
}
