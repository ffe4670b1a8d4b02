/* Stand-in for a renamed CallbackToFutureAdapter.Completer (thinnest form; reached by no job). */
package app.futures;

public class FutureCompleter {
    public Object value;
    public Throwable exception;

    public boolean set(Object result) {
        value = result;
        return true;
    }

    public boolean setException(Throwable t) {
        exception = t;
        return true;
    }
}

