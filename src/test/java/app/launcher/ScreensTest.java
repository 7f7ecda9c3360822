/*
 * These Robolectric tests cover launcher UI pieces: DialogBuilder's one-shot setters and the rows
 * it adds to its DialogFactory, animator update listeners, back-gesture forwarding, coroutines
 * that draw icons, selection handling, view and bitmap helpers, and the menu and view adapters
 * behind VariantHolder. Callbacks are recorded into the shared calls list and compared at the end,
 * so their order is part of each assertion. Coroutines start through go on an unconfined scope,
 * which runs them on the test thread up to their first suspension. runTasks then steps the main
 * looper one task at a time to let posted work continue.
 */
package app.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.view.*;
import android.widget.*;
import android.window.BackEvent;
import androidx.recyclerview.widget.RecyclerView;
import bitpit.launcher.R;
import bitpit.launcher.scrollbar.ScrollbarHandle;
import java.lang.reflect.Proxy;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();
    final CoroutineScope unconfined = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    DialogBuilder builder() {
        // Each call builds a fresh builder with an empty host and factory, so rows read from
        // factory start at index 0.
        return new DialogBuilder(new DialogHost() {}, ctx, new DialogFactory());
    }

    kotlinx.coroutines.Job go(Function2<CoroutineScope, kotlin.coroutines.Continuation, Object> block) {
        // The block is cast to the raw Function2 that launch takes, and CoroutineStart.DEFAULT
        // starts it at once.
        return BuildersKt.launch(unconfined, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) block);
    }

    void runTasks(int n) {
        for (int i = 0; i < n; i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    @Test public void dialogSettersAreOnceOnly() {
        DialogBuilder b = builder();
        b.setTitle("t");
        // A null cancel label gets the default text Cancel.
        b.setCancelButton(null);
        b.setLoading((h, v, x) -> calls.add(v));
        // Invoking contentCallback hands the view to the loading callback, which records it.
        b.contentCallback.invoke("view", null);
        b.setPositiveAction(false, true, (v, c) -> v);
        b.setOnDialogClosed((v, c) -> v);
        assertEquals(List.of("Cancel", false, "view"), List.of(b.buttonText.toString(), b.dismissOnBack, calls.get(0)));
        // After the first round every setter throws, including setButton after setCancelButton and
        // setContentView after setLoading.
        for (ThrowingRunnable again : new ThrowingRunnable[] {() -> b.setTitle("u"), () -> b.setButton("x", false, null),
                () -> b.setContentView(1, null), () -> b.setPositiveAction(true, true, null), () -> b.setOnDialogClosed(null)}) {
            assertThrows(IllegalStateException.class, again);
        }
    }

    @Test public void enableDisableLabelsFollowState() {
        for (boolean on : new boolean[] {true, false}) {
            DialogBuilder b = builder();
            b.addEnableDisableButtons(on, (v, c) -> calls.add(v), (h, v, x) -> calls.add(x));
            // When on is true the label sits on row 0; when it is false it sits on row 1.
            DialogHelper.Row row = b.factory.rows.get(on ? 0 : 1);
            calls.add(row.text.toString());
            // One click calls both callbacks, each with the state, so each round records label,
            // state, state.
            row.listener.invoke(null, null, null);
        }
        assertEquals(List.of("Keep enabled", true, true, "Keep disabled", false, false), calls);
    }

    @Test public void learnMoreSpansAndStatusItem() {
        DialogBuilder b = builder();
        b.appendLearnMore("Hi", "https://a.org/");
        Spanned s = (Spanned) b.factory.rows.get(0).text;
        Object icon = s.getSpans(0, 15, CenteredImageSpan.class)[0];
        ClickableSpanImpl link = s.getSpans(0, 15, ClickableSpanImpl.class)[0];
        // After Hi, the icon span covers 3 to 4 and the link covers 5 to 15, with one character
        // before each span.
        assertEquals(List.of(3, 4, 5, 15), List.of(s.getSpanStart(icon), s.getSpanEnd(icon), s.getSpanStart(link), s.getSpanEnd(link)));
        link.onClick(null);
        assertEquals("https://a.org/", shadowOf((Application) ctx).getNextStartedActivity().getDataString());
        ListItemData item = new ListItemData("i", null);
        // There are four items labelled i and a last one labelled s. Clicking row 1 writes s into
        // the given TextView, marks the row selected and shows progress.
        b.showStatus(new ListAdapter(List.of(item, item, item, item, new ListItemData("s", null))), true);
        DialogHelper.Row row = b.factory.rows.get(1);
        TextView tv = new TextView(ctx);
        row.listener.invoke(null, tv, null);
        assertTrue(b.progressShown && row.selected && tv.getText().toString().equals("s"));
    }

    @Test public void viewHolders() {
        FrameLayout parent = new FrameLayout(ctx);
        HomeTileTipViewHolder tip = new HomeTileTipViewHolder(new TipHost() {}, parent);
        // Masking with 9 keeps only the underline bit (8) and the anti-alias bit (1).
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, tip.button.getPaintFlags() & 9);
        assertNotNull(new IconViewHolder(ResultKt.inflate(parent, R.layout.app_row)).iconImageView);
    }

    @Test public void multiUpdateListenerKinds() {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so fraction 0.5 is also the animated
        // value 0.5.
        a.setInterpolator(null);
        a.setCurrentFraction(0.5f);
        FrameLayout v = new FrameLayout(ctx) {
            public void invalidate() { calls.add(5); }
        };
        View row = new View(ctx);
        v.addView(row);
        AlphaDrawable ad = new AlphaDrawable();
        ScrollbarHandle handle = new ScrollbarHandle(ctx);
        // targets[kind] picks the object for kinds 0, 3 and 4; entries 1 and 2 are unused.
        Object[] targets = {new FadeHolder(v), v, null, ad, handle};
        for (int kind : new int[] {0, 3, 4}) new MultiUpdateListener(kind, targets[kind]).onAnimationUpdate(a);
        new MultiUpdateListener(new ItemHolder(new ItemBinding(row)), null).onAnimationUpdate(a);
        // Paint alpha 127 is 0.5 × 255 = 127.5 cut down to an int. The 5 comes from invalidate on
        // the frame that holds row.
        assertEquals(List.of(0.5f, 127, 0.5f, 0.5f, 5), List.of(v.getAlpha(), ad.paint.getAlpha(), ad.alphaFraction, handle.getAlpha(), calls.get(0)));
        StateDrawable d = new StateDrawable();
        d.rootLayer = new DrawableLayer();
        d.animator.setCurrentFraction(0.25f);
        d.updateMode = UpdateMode.ENABLED;
        d.animator.setCurrentFraction(0.75f);
        // Progress keeps 0.25 after switching to ENABLED, so the later move to 0.75 is not applied
        // to the root layer.
        assertEquals(0.25f, d.rootLayer.progress, 0f);
    }

    @Test public void backCallbacksForward() {
        BackAnimationCallbackAdapter adapter = new BackAnimationCallbackAdapter(w -> calls.add(w.event),
                w -> calls.add(w.event), () -> calls.add("in"), () -> calls.add("out"));
        BackEvent e = new BackEvent(3f, 4f, 0.5f, 0);
        adapter.onBackStarted(e);
        adapter.onBackProgressed(e);
        adapter.onBackInvoked();
        adapter.onBackCancelled();
        // Started and progressed forward the event itself; invoked and cancelled call the
        // no-argument handlers, in that order.
        assertEquals(List.of(e, e, "in", "out"), calls);
    }

    @Test public void coinFlipCountsFlipsAndStopsWhenCancelled() {
        SharedPreferences p = ctx.getSharedPreferences("f", 0);
        p.edit().putInt("bitpit.launcher.key.COIN_FLIP_COUNT", 4).commit();
        ImageView view = new ImageView(ctx);
        kotlinx.coroutines.Job job = go((s, c) -> CoinFlipCoroutineKt.coinFlipCoroutine(s, p, 0, new IconFont(Typeface.DEFAULT), view, c));
        // The count rises from 4 to 5 before go returns, because the coroutine runs on the test
        // thread until it suspends.
        assertEquals(5, p.getInt("bitpit.launcher.key.COIN_FLIP_COUNT", 0));
        runTasks(20);
        assertNotNull(view.getDrawable());
        // After cancel, 20 more looper tasks must not change either the rotation or the drawable.
        job.cancel(null);
        Object[] before = {view.getRotationX(), view.getDrawable()};
        runTasks(20);
        assertArrayEquals(before, new Object[] {view.getRotationX(), view.getDrawable()});
    }

    @Test public void penIconShownOnMain() {
        ImageView view = new ImageView(ctx);
        go((s, c) -> PenIconCoroutineKt.penIconCoroutine(new PenIconTarget(view), ctx, c));
        // The drawable is set from a posted task, so it stays null until one looper task runs.
        assertNull(view.getDrawable());
        runTasks(1);
        assertTrue(view.getDrawable() instanceof IconDrawable);
    }

    @Test public void onlyCheckedToggleStoresAndLaunches() {
        SelectionState sel = new SelectionState();
        ScopedHost host = new ScopedHost(ctx, unconfined);
        ToggleSelectionHandler handler = new ToggleSelectionHandler(sel, 7, (h, c) -> calls.add(h));
        handler.invoke(host, null, false);
        // An unchecked call leaves the selection at 0 and launches nothing.
        assertTrue(sel.selected == 0 && calls.isEmpty());
        handler.invoke(host, null, true);
        assertEquals(List.of(7, host), List.of(sel.selected, calls.get(0)));
    }

    @Test public void viewHelpers() {
        FrameLayout root = new FrameLayout(ctx);
        View v = new View(ctx);
        root.addView(v);
        // After this first pass the child carries a listener holder under the pooling tag, which
        // the next line reads back.
        LauncherHelpers.disposePoolingContainerListeners(root);
        PoolingListenerHolder holder = (PoolingListenerHolder) v.getTag(R.id.pooling_container_listener_holder_tag);
        holder.listeners.add(() -> calls.add(1));
        holder.listeners.add(() -> calls.add(2));
        LauncherHelpers.disposePoolingContainerListeners(root);
        // Listeners run last-added first.
        assertEquals(List.of(2, 1), calls);
        Bitmap bm = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        CachedBitmapDrawable cached = new CachedBitmapDrawable(bm);
        // Width 8 matches the bitmap, so toBitmap returns it as it is. Width 2 scales 8 × 4 down
        // to 2 × 1, keeping the ratio.
        assertSame(bm, LauncherHelpers.toBitmap(cached, 8, 0));
        Bitmap scaled = LauncherHelpers.toBitmap(cached, 2, 0);
        assertEquals(List.of(2, 1), List.of(scaled.getWidth(), scaled.getHeight()));
        ColorDrawable drawn = new ColorDrawable(Color.RED);
        drawn.setBounds(1, 2, 3, 4);
        LauncherHelpers.toBitmap(drawn, 24, 0);
        // Drawing a non-bitmap drawable leaves its bounds as they were.
        assertEquals(new Rect(1, 2, 3, 4), drawn.getBounds());
        v.layout(0, 0, 100, 200);
        MediaHelpers.animateFadeIn(v);
        // For a view 200 pixels tall, the fade-in starts 60 pixels down.
        assertEquals(60f, v.getTranslationY(), 0.01f);
        MediaHelpers m = new MediaHelpers(0);
        // With first argument 2, 1a gives 1 and 12 gives 2. A right-to-left letter with first
        // argument 1 gives 0.
        assertEquals(List.of(1, 0, 2), List.of(m.getTextDirection(2, "1a"), m.getTextDirection(1, "\u05d0"), m.getTextDirection(2, "12")));
    }

    @Test public void variantHolderMenusAndViews() {
        Window w = Robolectric.setupActivity(Activity.class).getWindow();
        // The proxy records each callback's name with its first argument and returns false, since
        // calls.add returns true.
        w.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Window.Callback.class},
                (p, m, a) -> calls.add(m.getName() + a[0]) && false));
        MenuHost root = new MenuHost(ctx);
        PanelDelegate m3 = new PanelDelegate(w);
        Slot slot = new Slot(root, 0);
        m3.slots = new Slot[] {null, slot};
        new VariantHolder(2, new MenuPresenter(new VariantHolder(3, m3), root)).setSelected(new ActionItem(root, null), false);
        m3.actionBarEnabled = true;
        assertTrue(new VariantHolder(3, m3).shouldDispatch(root) && !slot.open);
        assertFalse(new VariantHolder(2, new MenuPresenter(null, root)).shouldDispatch(root));
        // Two panel-closed calls with feature 0 and one menu-opened call make up the full record
        // of the calls above.
        assertEquals(List.of("onPanelClosed0", "onPanelClosed0", "onMenuOpened108"), calls);
        RecyclerView rv = new RecyclerView(ctx);
        rv.addView(new View(ctx));
        new VariantHolder(0, rv).removeItemAt(0);
        assertEquals(0, rv.getChildCount());
        Store store = new Store();
        new VariantHolder(0, store).onItemChecked(3, true);
        new VariantHolder(0, store).onItemChecked(4, false);
        // Only the item checked true is kept.
        assertEquals(Set.of(3), store.checked);
        Uri uri = Uri.parse("content://a/b");
        // Given a Uri, a ClipDescription and null, the payload is an InputContentInfoApi25
        // wrapping that Uri.
        assertEquals(uri, ((InputContentInfoApi25) new VariantHolder(uri, new ClipDescription("l", new String[0]), null).payload).info.getContentUri());
    }
}
