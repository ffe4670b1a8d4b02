/* Stand-in for a renamed AsyncFunction (thinnest form; reached by no job). */
package app.concurrent;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncTransform {
    ListenableFuture apply(Object o);
}

