/*
 * Carries the resume point and saved values of a suspended call; each resume records the input,
 * flags the label and re-enters the owning scope's invokeSuspend with this object.
 */
package app.launcher;

import java.io.Serializable;
import java.util.Iterator;

public final class ContinuationImpl extends ContinuationBase {
    public final SuspendFunctionHost scope;
    public Object savedState;
    public Collector collector;
    public Object receiver;
    public int label;
    public Object input;
    public Serializable result;
    public SuspendFunctionHost owner;
    public Iterator iterator;

    public ContinuationImpl(final SuspendFunctionHost scope, final Continuation continuation) {
        super(continuation);
        this.scope = scope;
    }

    @Override
    public final Object resumeWith(final Object input) {
        // Stored before re-entry so that invokeSuspend can read the resumed value from this
        // continuation.
        this.input = input;
        // The sign bit marks this call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        return this.scope.invokeSuspend(this);
    }
}
