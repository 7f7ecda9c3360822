/*
 * Turns a two-choice dialog button into a Boolean, which goes to both the action and the wrapped
 * listener.
 */
package app.launcher;

/** Button 0 chooses enabled, 1 disabled; a click tells the action, then the listener. */
public final class ButtonListener implements DialogListener {
    public final DialogListener listener;
    public final ActionFunction action;
    public final int which;

    public ButtonListener(boolean enabled, DialogListener listener, ActionFunction action, Object tag, int which) {
        this.listener = listener;
        this.action = action;
        this.which = which;
    }

    @Override
    public Object invoke(Object host, Object view, Object value) {
        // Any which other than 0 gives false, so which 1 or 2 both mean disabled.
        Boolean chosen = which == 0;
        // The action gets no continuation and its result is dropped; only the listener's result is
        // returned.
        action.invoke(chosen, null);
        return listener.invoke(host, view, chosen);
    }
}
