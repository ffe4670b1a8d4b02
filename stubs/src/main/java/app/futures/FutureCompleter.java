/* Stand-in for a renamed CallbackToFutureAdapter.Completer (thinnest form; reached by no job). */
package app.futures;

public class FutureCompleter {
    public boolean set(Object result) {
        return true;
    }

    public boolean setException(Throwable t) {
        return true;
    }
}
