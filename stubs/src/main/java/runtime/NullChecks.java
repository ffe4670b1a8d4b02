// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics null checks.
package runtime;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
