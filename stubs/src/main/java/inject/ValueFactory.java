// Stand-in for a library factory interface (a Supplier-like build()).
package inject;

public interface ValueFactory {
    Object build();
}
