/*
 * Drives hand-written continuation state machines step by step. await stands in for a suspension:
 * it keeps the continuation in waiting and returns SUSPENDED. Each test then resumes that
 * continuation itself, and the final outcome lands in done through completion.
 */
package app.launcher;

import static app.launcher.ContinuationBase.SUSPENDED;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;

public class ContinuationsTest {
    private final Object[] done = new Object[1];
    private final Continuation completion = r -> done[0] = r;
    private final Continuation[] waiting = new Continuation[1];

    private Object await(Object continuation) {
        waiting[0] = (Continuation) continuation;
        return SUSPENDED;
    }

    @Test
    public void badgeFlowCollectsItemsIntoASetAcrossAWait() {
        // The null item ends collection, the suspended "wait" step is resumed with "b", and the
        // repeated "a" collapses, giving the ordered set a, b; a step resumed with a Failure hands
        // that same exception to completion.
        Iterator<String> items = asList("a", "wait", "a", null).iterator();
        BadgeFlow flow = new BadgeFlow((self, c) -> {
            String item = items.next();
            return "wait".equals(item) ? await(c) : item;
        });
        assertSame(SUSPENDED, BadgeFlow.collect(flow, null, null, completion));
        waiting[0].resumeWith("b");
        assertEquals(new LinkedHashSet<>(asList("a", "b")), done[0]);
        RuntimeException boom = new RuntimeException();
        assertSame(SUSPENDED, BadgeFlow.collect(new BadgeFlow((self, c) -> await(c)), null, null, completion));
        waiting[0].resumeWith(new Failure(boom));
        assertSame(boom, ((Failure) done[0]).exception);
    }

    @Test
    public void continuationOwnerWaitsForItsValue() {
        ContinuationOwner owner = new ContinuationOwner();
        // Suspending before a value exists returns SUSPENDED, and complete later resumes the
        // waiter; once complete, suspend returns the value directly, and a stored Failure is
        // thrown instead.
        assertSame(SUSPENDED, ContinuationOwner.suspend(owner, completion));
        owner.complete("v");
        assertEquals("v", done[0]);
        assertEquals("v", ContinuationOwner.suspend(owner, r -> null));
        ContinuationOwner failed = new ContinuationOwner();
        failed.complete(new Failure(new IllegalStateException()));
        assertThrows(IllegalStateException.class, () -> ContinuationOwner.suspend(failed, r -> null));
    }

    @Test
    public void suspendFunctionHostEmitsEveryItemAcrossAWait() {
        List<Object> got = new ArrayList<>();
        // The block suspends on "b", so only a and b are seen at first; resuming runs c
        // synchronously, the resume call returns the unit value, and completion receives it too.
        SuspendFunctionHost host = new SuspendFunctionHost(asList("a", "b", "c"), (v, c) -> {
            got.add(v);
            return "b".equals(v) ? await(c) : v;
        });
        assertSame(SUSPENDED, host.invokeSuspend(completion));
        assertEquals(asList("a", "b"), got);
        assertSame(UnitHolder.INSTANCE, waiting[0].resumeWith(null));
        assertEquals(asList("a", "b", "c"), got);
        assertSame(UnitHolder.INSTANCE, done[0]);
    }

    @Test
    public void setIterationCollectsEachStepValue() {
        // Element 2 suspends and is resumed with 20, which becomes its step value, so the
        // collected set is 10, 20, 30.
        SetIterationOwner owner = new SetIterationOwner(new LinkedHashSet<>(asList(1, 2, 3)),
                (e, c) -> e.equals(2) ? await(c) : (Integer) e * 10);
        assertSame(SUSPENDED, SetIterationOwner.iterate(owner, completion::resumeWith));
        waiting[0].resumeWith(20);
        assertEquals(new LinkedHashSet<>(asList(10, 20, 30)), done[0]);
    }

    @Test
    public void suspendBlockReturnsWhatItsBlockResumesWith() {
        SuspendBlock block = new SuspendBlock((v, c) -> await(c));
        assertSame(SUSPENDED, block.resume("x", completion::resumeWith));
        waiting[0].resumeWith("X");
        assertEquals("X", done[0]);
    }

    @Test
    public void blockCoroutineRunsItsActionInTheScope() throws Exception {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        // blockCoroutine must call the action with the scope it is given as the receiver.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> BlockCoroutineKt.blockCoroutine((receiver, c2) -> done[0] = receiver, scope, c));
        assertSame(scope, done[0]);
    }

    @Test
    public void itemAddCoroutineAddsOnlyWhatTheCheckerAccepts() throws Exception {
        // Both hosts add into the same store, so it ends with only the requirement whose checker
        // returned true; a null component makes the add throw NullPointerException.
        RequirementStore store = new RequirementStore(new ArrayList<>());
        Requirement first = new Requirement("1");
        Requirement second = new Requirement("2");
        add(new ItemHost(new ItemOwner(new ItemComponent(force -> true)), store), first);
        add(new ItemHost(new ItemOwner(new ItemComponent(force -> false)), store), second);
        assertEquals(asList(first), store.getRequirements());
        assertThrows(NullPointerException.class, () -> add(new ItemHost(new ItemOwner(null), store), first));
    }

    private static void add(ItemHost host, Requirement requirement) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ItemAddCoroutineKt.itemAddCoroutine(host, requirement, c));
    }
}
