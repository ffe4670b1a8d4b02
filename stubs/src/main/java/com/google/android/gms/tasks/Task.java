// Stand-in for Google Play services Tasks' Task: a result that arrives later. Listeners run on the
// main thread (or the executor given), also when they are added after the task has finished.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * A second finish is ignored, whereas the library's setResult on a finished task throws.
     */
    synchronized void finish(TResult value, Exception failure) {
        if (complete) return;
        result = value;
        exception = failure;
        complete = true;
        for (Runnable r : waiting) r.run();
        waiting.clear();
    }

    private synchronized void whenDone(Runnable r) {
        if (complete) r.run(); else waiting.add(r);
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeExecutionException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(MAIN, listener);
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenDone(() -> executor.execute(() -> { if (isSuccessful()) listener.onSuccess(result); }));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenDone(() -> MAIN.execute(() -> { if (exception != null) listener.onFailure(exception); }));
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenDone(() -> MAIN.execute(() -> listener.onComplete(this)));
        return this;
    }
}
