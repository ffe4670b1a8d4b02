/* Stand-in for a renamed immediate future (thinnest form; reached by no job). */
package app.concurrent;

import app.async.PendingResult;

public final class ImmediateFuture implements PendingResult {
    public static final ImmediateFuture EMPTY = new ImmediateFuture();
}

