package app.launcher;

import java.util.LinkedHashSet;

/**
 * A source of badge items, taken one at a time; collect gathers them into a set.
 */
public final class BadgeFlow {
    /** Gives the next item to the continuation: the item, null at the end, or SUSPENDED. */
    public final ActionFunction source;

    public BadgeFlow(ActionFunction source) {
        this.source = source;
    }

    /** Returns the set of the source's items, or SUSPENDED while the source waits. */
    public static Object collect(BadgeFlow outer, Object unused, Object unused2, Continuation continuation) {
        BadgeCoroutine frame;
        if (continuation instanceof BadgeCoroutine && ((BadgeCoroutine) continuation).label < 0) {
            frame = (BadgeCoroutine) continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new BadgeCoroutine(outer, continuation);
        }
        Object next;
        if (frame.label == 0) {
            frame.flow = outer;
            frame.collectedItems = new LinkedHashSet();
            frame.label = 1;
            next = outer.source.invoke(outer, frame);
        } else {
            next = frame.result;
            ResultKt.throwOnFailure(next);
        }
        while (next != null) {
            if (next == ContinuationBase.SUSPENDED) {
                return next;
            }
            frame.item = next;
            frame.collectedItems.add(next);
            next = frame.flow.source.invoke(frame.flow, frame);
        }
        return frame.collectedItems;
    }
}
