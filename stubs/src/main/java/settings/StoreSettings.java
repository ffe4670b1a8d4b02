// Stand-in for a key-value store library's settings, under the name the code uses.
package settings;

public class StoreSettings {
}
