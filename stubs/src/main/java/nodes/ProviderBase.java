// Stand-in for an AndroidX compat provider chosen by API level (below API 26); it keeps its owner.
package nodes;

public class ProviderBase {
    public final Object owner;

    public ProviderBase(Object owner) {
        this.owner = owner;
    }
}
