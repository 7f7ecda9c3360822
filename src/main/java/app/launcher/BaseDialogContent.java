package app.launcher;

/** A dialog's content, made from its spec. */
public abstract class BaseDialogContent {
    public final DialogSpec spec;

    public BaseDialogContent(DialogSpec spec) {
        this.spec = spec;
    }
}
