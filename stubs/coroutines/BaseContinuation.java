package coroutines;

/**
 * Stand-in for Kotlin's ContinuationImpl as the camera library's compiled suspend steps use it:
 * the completion it resumes, and invokeSuspend, which re-enters the step.
 */
public abstract class BaseContinuation {
    public final BaseContinuation completion;

    protected BaseContinuation(BaseContinuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result) throws Throwable;
}
