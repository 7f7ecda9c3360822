package app.launcher;

/**
 * One of the enable/disable pair: button 0 chooses enabled, button 1 disabled. A click hands the
 * chosen state to the action, then to the listener.
 */
public final class ButtonListener implements DialogListener {
    public final boolean enabled;
    public final DialogListener listener;
    public final ActionFunction action;
    public final Object tag;
    public final int which;

    public ButtonListener(boolean enabled, DialogListener listener, ActionFunction action, Object tag, int which) {
        this.enabled = enabled;
        this.listener = listener;
        this.action = action;
        this.tag = tag;
        this.which = which;
    }

    @Override
    public Object invoke(Object host, Object view, Object value) {
        Boolean chosen = which == 0;
        action.invoke(chosen, null);
        return listener.invoke(host, view, chosen);
    }
}
