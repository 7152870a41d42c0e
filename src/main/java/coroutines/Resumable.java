package coroutines;

import kotlin.coroutines.Continuation;

/** A Kotlin continuation that can be resumed with a result value (a value or a Result failure). */
public interface Resumable extends Continuation<Object> {
    default void resume(Object result) {
        resumeWith(result);
    }
}
