// Stand-in for ML Kit's Translation client factory (s4.j_2 as the code names it): f(options) is
// getClient(options).
package s4;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import r4.d_2;

public final class j_2 {
    public static TranslatorImpl f(d_2 options) {
        return new TranslatorImpl(options);
    }
}
