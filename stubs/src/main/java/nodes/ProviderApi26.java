// Stand-in for the API 26+ variant of the AndroidX compat provider in ProviderBase.
package nodes;

public class ProviderApi26 extends ProviderBase {
    public ProviderApi26(Object owner) {
        super(owner);
    }
}
