/*
 * A three-argument dialog listener. When an item becomes checked, it records that item's value as
 * the current selection and, if a callback was supplied, launches a coroutine in the host's scope
 * to run it.
 */
package app.launcher;

import android.view.View;

public final class ToggleSelectionHandler extends LambdaBase implements DialogListener {
    public final SelectionState selection;
    public final int value;
    public final ToggleCallback callback;

    public ToggleSelectionHandler(SelectionState selection, int value, ToggleCallback callback) {
        super(3);
        this.selection = selection;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object hostArg, Object viewArg, Object checked) {
        ScopedHost host = (ScopedHost)hostArg;
        View view = (View)viewArg;
        // Unchecking does nothing and leaves the previous selection in place.
        if((Boolean)checked) {
            this.selection.selected = this.value;
            if(this.callback != null) {
                AwaitContinuation.launch(host.scope, null, new ToggleSuspendLambda(this.callback, host, null), 3);
            }
        }
        return UnitHolder.INSTANCE;
    }
}
