package app.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CancellationException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FScreensTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final List<Object> calls = new ArrayList<>();
    final CoroutineScope unconfined = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    DialogBuilder builder() {
        return new DialogBuilder(new DialogHost() {}, ctx, new DialogFactory());
    }

    kotlinx.coroutines.Job go(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> block) {
        return BuildersKt.launch(unconfined, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void dialogSettersAreOnceOnly() {
        DialogBuilder b = builder();
        b.setTitle("t");
        assertThrows(IllegalStateException.class, () -> b.setTitle("u"));
        b.setCancelButton(null);
        assertEquals("Cancel", b.buttonText.toString());
        assertThrows(IllegalStateException.class, () -> b.setButton("x", false, null));
        b.setLoading((h, v, x) -> calls.add(v));
        b.contentCallback.invoke("view", null);
        assertEquals(List.of("view"), calls);
        assertEquals(R.layout.dialog_content_loading_location, b.contentLayout);
        assertThrows(IllegalStateException.class, () -> b.setContentView(1, null));
        b.setPositiveAction(false, true, (v, c) -> v);
        assertFalse(b.dismissOnBack);
        assertThrows(IllegalStateException.class, () -> b.setPositiveAction(true, true, null));
        b.setOnDialogClosed((v, c) -> v);
        assertThrows(IllegalStateException.class, () -> b.setOnDialogClosed(null));
    }

    @Test
    public void enableDisableLabelsFollowState() {
        List<String> labels = new ArrayList<>();
        for (boolean on : new boolean[] {true, false}) {
            DialogBuilder b = builder();
            b.addEnableDisableButtons(on, (v, c) -> calls.add(v), (h, v, x) -> calls.add(x));
            List<DialogHelper.Row> rows = b.factory.rows;
            labels.add(rows.get(0).text + "/" + rows.get(1).text);
            rows.get(on ? 0 : 1).listener.invoke(null, null, null);
        }
        assertEquals(List.of("Keep enabled/Disable", "Enable/Keep disabled"), labels);
        assertEquals(List.of(true, true, false, false), calls);
    }

    @Test
    public void learnMoreSpansAndStatusItem() {
        DialogBuilder b = builder();
        b.appendLearnMore("Hi", "https://example.org/x");
        Spanned s = (Spanned) b.factory.rows.get(0).text;
        Object icon = s.getSpans(0, s.length(), CenteredImageSpan.class)[0];
        ClickableSpanImpl link = s.getSpans(0, s.length(), ClickableSpanImpl.class)[0];
        assertEquals(List.of(3, 4, 5, 15), List.of(s.getSpanStart(icon), s.getSpanEnd(icon), s.getSpanStart(link), s.getSpanEnd(link)));
        link.onClick(null);
        assertEquals("https://example.org/x", shadowOf((Application) ctx).getNextStartedActivity().getDataString());
        List<ListItemData> items = new ArrayList<>();
        for (int i = 0; i < 5; i++) items.add(new ListItemData("i" + i, null));
        b.showStatus(new ListAdapter(items), true);
        DialogHelper.Row row = b.factory.rows.get(1);
        assertTrue(b.progressShown && row.selected);
        TextView tv = new TextView(ctx);
        row.listener.invoke(null, tv, null);
        assertEquals("i4", tv.getText().toString());
    }

    @Test
    public void viewHolders() {
        FrameLayout parent = new FrameLayout(ctx);
        HomeTileTipViewHolder tip = new HomeTileTipViewHolder(new TipHost() {}, parent);
        assertEquals(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG, tip.button.getPaintFlags() & 9);
        assertEquals("Tvh{Aivh(t=***)}", tip.toString());
        assertNotNull(new IconViewHolder(ResultKt.inflate(parent, R.layout.app_row)).iconImageView);
        assertNull(new IconViewHolder(parent).iconImageView);
        DialogSpec spec = new DialogSpec() {};
        assertSame(spec, new SimpleDialogContent(spec).spec);
    }

    @Test
    public void multiUpdateListenerKinds() {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setInterpolator(null);
        a.setCurrentFraction(0.5f);
        View v = new View(ctx) {
            public void invalidateOutline() { calls.add(1); }
        };
        FrameLayout parent = new FrameLayout(ctx) {
            public void invalidate() { calls.add(5); }
        };
        View row = new View(ctx);
        parent.addView(row);
        AlphaDrawable ad = new AlphaDrawable();
        ScrollbarHandle handle = new ScrollbarHandle(ctx);
        Object[] targets = {new FadeHolder(v), v, null, ad, handle};
        for (int kind : new int[] {0, 1, 3, 4}) new MultiUpdateListener(kind, targets[kind]).onAnimationUpdate(a);
        new MultiUpdateListener(new ItemHolder(new ItemBinding(row)), null).onAnimationUpdate(a);
        assertEquals(List.of(0.5f, 127, 0.5f, 0.5f, 1, 5), List.of(v.getAlpha(), ad.paint.getAlpha(), ad.alphaFraction, handle.getAlpha(), calls.get(0), calls.get(calls.size() - 1)));
        StateDrawable d = new StateDrawable();
        d.rootLayer = new DrawableLayer();
        d.animator.setCurrentFraction(0.25f);
        d.updateMode = UpdateMode.ENABLED;
        d.animator.setCurrentFraction(0.75f);
        assertEquals(0.25f, d.rootLayer.progress, 0f);
    }

    @Test
    public void backCallbacksForward() {
        BackAnimationCallbackAdapter adapter = new BackAnimationCallbackAdapter(e -> calls.add(e.progress),
                e -> calls.add(e.touchX), () -> calls.add("invoked"), () -> calls.add("cancelled"));
        BackEvent e = new BackEvent(3f, 4f, 0.5f, BackEvent.EDGE_LEFT);
        adapter.onBackStarted(e);
        adapter.onBackProgressed(e);
        adapter.onBackInvoked();
        adapter.onBackCancelled();
        assertEquals(List.of(0.5f, 3f, "invoked", "cancelled"), calls);
    }

    @Test
    public void coinFlipCountsFlipsAndStopsWhenCancelled() {
        String key = "bitpit.launcher.key.COIN_FLIP_COUNT";
        SharedPreferences p = ctx.getSharedPreferences("f", 0);
        p.edit().putInt(key, 4).commit();
        ImageView view = new ImageView(ctx);
        kotlinx.coroutines.Job job = go((s, c) -> CoinFlipCoroutineKt.coinFlipCoroutine(s, p, Color.RED, new IconFont(Typeface.DEFAULT), view, c));
        assertEquals(5, p.getInt(key, 0));
        idle(500);
        assertNotNull(view.getDrawable());
        job.cancel((CancellationException) null);
        Object[] before = {view.getRotationX(), view.getDrawable()};
        idle(1000);
        assertArrayEquals(before, new Object[] {view.getRotationX(), view.getDrawable()});
        assertTrue(job.isCancelled());
    }

    @Test
    public void penIconShownOnMain() {
        ImageView view = new ImageView(ctx);
        go((s, c) -> PenIconCoroutineKt.penIconCoroutine(new PenIconTarget(view), ctx, (kotlin.coroutines.Continuation) c));
        assertNull(view.getDrawable());
        idle(0);
        assertTrue(view.getDrawable() instanceof IconDrawable);
    }

    @Test
    public void onlyCheckedToggleStoresAndLaunches() {
        SelectionState sel = new SelectionState();
        ScopedHost host = new ScopedHost(ctx, unconfined);
        ToggleSelectionHandler handler = new ToggleSelectionHandler(sel, 7, (h, c) -> calls.add(h));
        handler.invoke(host, null, false);
        assertEquals(0, sel.selected);
        handler.invoke(host, null, true);
        assertEquals(7, sel.selected);
        assertEquals(List.of(host), calls);
    }

    @Test
    public void viewHelpers() throws Exception {
        FrameLayout root = new FrameLayout(ctx);
        View child = new View(ctx);
        root.addView(child);
        LauncherHelpers.disposePoolingContainerListeners(root);
        assertTrue(child.getTag(R.id.pooling_container_listener_holder_tag) instanceof PoolingListenerHolder);
        Bitmap bm = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        assertSame(bm, LauncherHelpers.toBitmap(new CachedBitmapDrawable(bm), 2, 0));
        assertEquals(2, LauncherHelpers.scaleDrawableToBitmap(4, new CachedBitmapDrawable(bm), true).getHeight());
        assertEquals(6, LauncherHelpers.toBitmap(new ColorDrawable(Color.RED), 6, 0).getHeight());
        View v = new View(ctx);
        v.layout(0, 0, 100, 200);
        assertEquals(1000, MediaHelpers.animateFadeIn(v).getDuration());
        assertEquals(60f, v.getTranslationY(), 0f);
        assertNotNull(MediaHelpers.createRevealAnimator(v, 0, 0));
        MediaHelpers.showNotAvailableToast(ctx);
        assertEquals("App not available", ShadowToast.getTextOfLatestToast());
        MediaHelpers m = new MediaHelpers(0);
        assertEquals(List.of(1, 0, 2), List.of(m.getTextDirection(2, "1a"), m.getTextDirection(1, "\u05d0"), m.getTextDirection(2, "12")));
        assertThrows(PackageManager.NameNotFoundException.class, () -> m.getSignatures(ctx.getPackageManager(), "no.such"));
    }

    @Test
    public void variantHolderMenusAndViews() {
        Window w = Robolectric.setupActivity(Activity.class).getWindow();
        w.setCallback((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Window.Callback.class},
                (p, m, a) -> calls.add(m.getName() + a[0]) && false));
        MenuHost root = new MenuHost(ctx);
        Menu3 m3 = new Menu3(w);
        Slot slot = new Slot(root, 0);
        m3.slots = new Slot[] {null, slot};
        new VariantHolder(2, new Menu2(new VariantHolder(3, m3), root)).setSelected(new ActionItem(root, null), false);
        assertFalse(slot.open);
        m3.actionBarEnabled = true;
        assertTrue(new VariantHolder(3, m3).shouldDispatch(root));
        assertFalse(new VariantHolder(2, new Menu2(null, root)).shouldDispatch(root));
        assertEquals(List.of("onPanelClosed0", "onPanelClosed0", "onMenuOpened108"), calls);
        RecyclerView rv = new RecyclerView(ctx);
        View a = new View(ctx), b = new View(ctx);
        rv.addView(a);
        rv.addView(b);
        new VariantHolder(0, rv).removeItemAt(0);
        assertEquals(List.of(1, b), List.of(rv.getChildCount(), rv.getChildAt(0)));
        assertTrue(((ValueRef) new VariantHolder(ctx, new GestureDetector.SimpleOnGestureListener()).payload).value instanceof GestureDetector);
        assertThrows(NullPointerException.class, () -> new VariantHolder((EditText) null));
        Store store = new Store();
        new VariantHolder(0, store).onItemChecked(3, true);
        new VariantHolder(0, store).onItemChecked(4, false);
        assertEquals(Set.of(3), store.checked);
        Uri uri = Uri.parse("content://a/b");
        ClipDescription desc = new ClipDescription("l", new String[] {"image/png"});
        assertEquals(uri, ((Pair25) new VariantHolder(uri, desc, null).payload).info.getContentUri());
    }
}
