/* Stand-in for a renamed Function interface (thinnest form; reached by no job). */
package app.function;

public interface Mapper {
    Object map(Object o);
}

