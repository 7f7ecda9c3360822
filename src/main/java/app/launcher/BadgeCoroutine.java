/*
 * Holds the resume state of a suspended BadgeFlow.collect call: the incoming result, a label, and
 * the flow, collected set and current item kept across suspensions.
 */
package app.launcher;

import java.util.Set;

public final class BadgeCoroutine extends ContinuationBase {

    public Object result;
    public int label;
    public BadgeFlow flow;

    public Set collectedItems;
    public Object item;

    public final BadgeFlow outer;

    public BadgeCoroutine(BadgeFlow outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object resultIn) {
        this.result = resultIn;
        // Sets the sign bit while keeping the label's lower bits.
        this.label |= Integer.MIN_VALUE;

        return BadgeFlow.collect(this.outer, null, null, this);
    }
}
