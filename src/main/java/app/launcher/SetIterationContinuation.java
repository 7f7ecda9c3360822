/*
 * Holds the state of a suspendable walk over a set, keeping the collected set, iterator and source
 * between suspensions.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Set;

public final class SetIterationContinuation extends ContinuationBase {
    public Set collected;
    public Iterator iterator;
    public int label;
    public final SetIterationOwner owner;
    public Set sourceSet;
    public SetIterationOwner state;
    public Object value;

    public SetIterationContinuation(SetIterationOwner owner, CoroutineCallback continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Setting the sign bit marks the label as a resumption, so iterate can tell it apart from
        // a first call.
        this.label |= Integer.MIN_VALUE;
        return SetIterationOwner.iterate(this.owner, this);
    }
}
