/* Stand-in for a renamed direct Executor (thinnest form; reached by no job). */
package app.tasks;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public final int kind;

    public InlineExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

