// Stand-in for a key-value store library's store, built from its settings and the executor its
// writes run on, which nothing reads back.
package store;

import executors.SerialExecutor;
import settings.StoreSettings;

public class ConfiguredStore {
    public ConfiguredStore(StoreSettings settings, SerialExecutor executor) {
    }
}
