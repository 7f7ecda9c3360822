/*
 * A suspend action that opens the purchase help web page using the owner's context. It finishes
 * without suspending and returns the unit value.
 */
package app.launcher;

public final class OpenPurchaseHelpAction extends SuspendFunctionBase implements ActionFunction {
    public final ScopedHost owner;

    public OpenPurchaseHelpAction(ScopedHost owner, CoroutineCallback continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuation) {
        LoaderScope scope = (LoaderScope)scopeArg;
        // Builds a fresh copy bound to the given continuation and runs it at once with the unit
        // value; the scope argument is only cast, never used.
        return ((OpenPurchaseHelpAction)this.create(((CoroutineCallback)continuation), scope)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        // The help link is fixed; only the context comes from the owner.
        Assertions.openUrl(this.owner.context, "https://help.vendor.example/article/10-purchase-help");
        return UnitHolder.INSTANCE;
    }

    @Override
    public final CoroutineCallback create(CoroutineCallback continuation, Object value) {
        return new OpenPurchaseHelpAction(this.owner, continuation);
    }
}
