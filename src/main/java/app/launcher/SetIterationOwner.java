/*
 * Maps each element of a set through a step that may suspend, gathering the results into an
 * insertion-ordered set, so equal results collapse to one. iterate keeps its iterator and results
 * in a frame, so a resumed call continues with the next element.
 */
package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Runs a waiting step on each element of a set, collecting the values.
 */
public final class SetIterationOwner {
    public final Set source;
    public final ActionFunction step;

    public SetIterationOwner(Set source, ActionFunction step) {
        this.source = source;
        this.step = step;
    }

    /** Returns the set of collected values, or SUSPENDED while a step waits. */
    public static Object iterate(SetIterationOwner owner, CoroutineCallback continuation) {
        SetIterationContinuation frame;
        // A frame with its sign bit set is being resumed; clearing that bit restores its label and
        // reuses its saved iterator.
        if (continuation instanceof SetIterationContinuation && ((SetIterationContinuation) continuation).label < 0) {
            frame = (SetIterationContinuation) continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new SetIterationContinuation(owner, continuation);
        }
        if (frame.label == 0) {
            frame.state = owner;
            frame.sourceSet = owner.source;
            frame.collected = new LinkedHashSet();
            frame.iterator = frame.sourceSet.iterator();
            frame.label = 1;
        } else {
            // On resume, frame.value holds the value delivered to the frame: a Failure rethrows,
            // and anything else joins the results.
            ResultKt.throwOnFailure(frame.value);
            frame.collected.add(frame.value);
        }
        while (frame.iterator.hasNext()) {
            Object value = frame.state.step.invoke(frame.iterator.next(), frame);
            if (value == ContinuationBase.SUSPENDED) {
                return value;
            }
            frame.collected.add(value);
        }
        return frame.collected;
    }
}
