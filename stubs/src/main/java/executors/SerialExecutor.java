// Stand-in for an executor that runs its tasks one after another, in order.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SerialExecutor implements Executor {
    private final Executor worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        worker.execute(command);
    }
}
