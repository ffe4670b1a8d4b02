// Stand-in for an obfuscated CameraX internal (J.k_2 as the code names it): a step run when the
// future it waits on succeeds.
package J;

public abstract class k_2 implements Runnable {
}
