// Stand-in for Kotlin's kotlin.Unit: the one value a function returns when it returns nothing.
package lang;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
