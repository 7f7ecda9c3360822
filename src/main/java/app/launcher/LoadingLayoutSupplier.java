package app.launcher;

/** Content callback of the loading layout: hands the inflated view to the listener. */
public final class LoadingLayoutSupplier implements ActionFunction {
    public final DialogListener listener;

    public LoadingLayoutSupplier(int kind, DialogListener listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object view, Object continuation) {
        return listener.invoke(null, view, UnitHolder.INSTANCE);
    }
}
