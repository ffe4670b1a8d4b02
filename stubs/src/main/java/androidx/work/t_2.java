/* Stand-in for an R8-merged helper class (placed under androidx.work) whose t() is a null check (thinnest form; reached by no job). */
package androidx.work;

import java.util.Objects;

public final class t_2 {
    public static void t(Object value) {
        Objects.requireNonNull(value);
    }
}

