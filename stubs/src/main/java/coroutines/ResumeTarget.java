// Stand-in for a Kotlin coroutine Continuation: resume(value) continues the suspended caller.
package coroutines;

public interface ResumeTarget {
    void resume(Object value);
}
