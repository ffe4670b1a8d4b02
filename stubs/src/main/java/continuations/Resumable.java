// Stand-in for Kotlin's kotlin.coroutines.Continuation under the name app.network uses: the caller
// a suspended call resumes.
package continuations;

public interface Resumable {
}
