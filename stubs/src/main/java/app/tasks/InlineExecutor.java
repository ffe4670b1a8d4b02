/* Stand-in for a renamed direct Executor (thinnest form; reached by no job). */
package app.tasks;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public InlineExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
