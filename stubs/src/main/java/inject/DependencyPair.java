// Stand-in for a dependency-injection library's pair of resolved dependencies.
package inject;

public class DependencyPair {
    public final Object first;
    public final Object second;

    public DependencyPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
