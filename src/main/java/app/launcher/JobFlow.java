package app.launcher;

/** A child job of parent. */
public final class JobFlow extends JobHandle {
    public final JobHandle parent;

    public JobFlow(JobHandle parent) {
        this.parent = parent;
    }
}
