/* Stand-in for a renamed AsyncFunction (thinnest form; reached by no job). */
package app.concurrent;

import app.async.PendingResult;

public interface AsyncTransform {
    PendingResult apply(Object o);
}

