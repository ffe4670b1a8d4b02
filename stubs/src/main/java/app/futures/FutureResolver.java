/* Stand-in for a renamed CallbackToFutureAdapter.Resolver (thinnest form; reached by no job). */
package app.futures;

public interface FutureResolver {
    Object resolve(FutureCompleter completer);
}

