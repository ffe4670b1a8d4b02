/* Stand-in for a merged library helper class whose check() is a null check (thinnest form; reached by no job). */
package app.util;

import java.util.Objects;

public final class NullCheck {
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
