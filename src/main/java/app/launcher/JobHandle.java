package app.launcher;

/** A job as a context element, found under MediaHelpers.EIGHT_TYPE. */
public class JobHandle extends KeyedElement {
    public JobHandle() {
        super(MediaHelpers.EIGHT_TYPE);
    }
}
