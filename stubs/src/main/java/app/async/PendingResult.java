/* Stand-in for a renamed ListenableFuture (thinnest form; reached by no job). */
package app.async;

public interface PendingResult {
}

