/* Stand-in for a renamed math helper (thinnest form; reached by no job). */
package app.util;

public final class MathUtil {
    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}

