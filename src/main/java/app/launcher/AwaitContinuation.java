/*
 * Bridges this app's Continuation frames to kotlinx coroutines. launch starts a coroutine whose
 * body creates the SuspendLambda's frame with an AwaitContinuation as completion, then starts it
 * with Unit; when the frame finishes, resumeWith hands the result to the kotlin continuation.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Completes a kotlinx coroutine with the outcome of one of our suspend lambdas. */
public final class AwaitContinuation implements Continuation {
    public final kotlin.coroutines.Continuation<Object> target;

    public AwaitContinuation(kotlin.coroutines.Continuation<Object> target) {
        this.target = target;
    }

    @Override
    public Object resumeWith(Object result) {
        // A Failure becomes a kotlin failure result so its exception is thrown on the kotlin side
        // instead of arriving as a plain value.
        target.resumeWith(result instanceof Failure ? kotlin.ResultKt.createFailure(((Failure) result).exception) : result);
        return result;
    }

    /** Launches block in scope; bit 0 of mask: no context given. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, SuspendLambda block, int mask) {
        // Bit 0 means no context was given: mask 1 replaces context with EmptyCoroutineContext,
        // and mask 0 keeps it.
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, (s, k) -> {
            block.create(new AwaitContinuation((kotlin.coroutines.Continuation<Object>) k), s).resumeWith(UnitHolder.INSTANCE);
            // The coroutine's result comes only through target, so the body reports suspended
            // whatever the frame returned.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
    }
}
