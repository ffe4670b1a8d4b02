// Stand-in for ML Kit translate's retry delay of model downloads, in seconds.
package translation;

public class RetryBackoff {
    public double delaySeconds;
}
