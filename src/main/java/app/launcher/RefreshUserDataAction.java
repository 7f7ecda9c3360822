/*
 * Wraps a refresh step as a two-argument suspend function over a captured RefreshScope. invoke
 * builds a fresh copy through create and runs it with the unit value. invokeSuspend then passes
 * the started state's requirement to the dispatcher and returns dispatch's result.
 */
package app.launcher;

public final class RefreshUserDataAction extends SuspendLambda implements ActionFunction {
    public final RefreshScope scope;

    public RefreshUserDataAction(RefreshScope scope, Continuation completion) {
        super(2, completion);
        this.scope = scope;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The cast throws ClassCastException unless the scope state is a StartedState.
        Requirement requirement = ((StartedState) scope.state).requirement;
        return ((DispatcherImpl) scope.dispatcher).dispatch(requirement);
    }

    @Override
    public Object invoke(Object scopeArg, Object completion) {
        return ((RefreshUserDataAction) create((Continuation) completion, (LoaderScope) scopeArg)).invokeSuspend(UnitHolder.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // Keeps the captured scope; the value argument is not used.
        return new RefreshUserDataAction(scope, completion);
    }
}
