// Stand-in for Kotlin's kotlin.jvm.internal.Lambda: the base of a lambda object, knowing its arity.
package runtime;

public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
