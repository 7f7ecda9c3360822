/*
 * Concrete dialog content that only passes its spec to the base class.
 */
package app.launcher;

public final class SimpleDialogContent extends BaseDialogContent {
    public SimpleDialogContent(final DialogSpec dialogSpec) {
        super(dialogSpec);
    }
}
