// Stand-in for a CameraX recorder setting value (only carried into RecorderSettings).
package concurrency;

public class ConfigValue {
}
