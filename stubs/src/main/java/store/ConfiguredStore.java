// Stand-in for a key-value store library's store, built from its settings and the executor its
// writes run on.
package store;

import executors.SerialExecutor;
import settings.StoreSettings;

public class ConfiguredStore {
    public final StoreSettings settings;
    public final SerialExecutor executor;

    public ConfiguredStore(StoreSettings settings, SerialExecutor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
