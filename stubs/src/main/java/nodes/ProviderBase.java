// Stand-in for an AndroidX compat provider chosen by API level (below API 26); built from its owner,
// which nothing reads back.
package nodes;

public class ProviderBase {
    public ProviderBase(Object owner) {
    }
}
