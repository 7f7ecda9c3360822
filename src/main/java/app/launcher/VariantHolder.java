/*
 * Holds one of many behaviours in a single object: the int `kind` picks the branch inside the few
 * methods that switch on it, and `payload` holds whatever object that behaviour works on. Each
 * constructor fixes both fields. The methods cast `payload` to the type they need without
 * checking, so an instance only supports the methods whose cast matches how it was built. Many
 * interface methods ignore their arguments and return constants. Shared state is limited to the
 * static fields set up in the static block and by `getInstance`.
 */
package app.launcher;

import android.content.ClipDescription;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException;
import androidx.recyclerview.widget.RecyclerView;

import bitpit.launcher.usage.survey.SurveyQuestionType;

import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class VariantHolder implements MenuCallback, ItemSelectionListener, ResultHandler, Holder, Tracker, Lister, Formatter, Reader, Writer, UpdateListener, Dispatcher, Command {
    /**
     * Built in the static block with kind 1 and a null payload, so it only suits methods that
     * never read payload.
     */
    public static final VariantHolder noOpInstance;
    public static final PlaybackState defaultState;
    /**
     * Created lazily by getInstance with kind 0; it is public and not final, so other code can
     * replace it.
     */
    public static VariantHolder sharedInstance;
    /**
     * Kind 2 selects the presenter branch in setSelected and shouldDispatch, and kind 16 selects
     * the executor branch in handleUpdate; any other value takes the default branches.
     */
    public final int kind;
    public Object payload;

    /**
     * The boolean is ignored and payload stays null.
     */
    public VariantHolder(int i, boolean z) {
        kind = i;
    }

    /**
     * The caller must pair the kind with a payload of the type that the intended methods cast to.
     */
    public VariantHolder(int i, Object o) {
        kind = i;
        payload = o;
    }

    @Override
    public void setSelected(MenuHost menu, boolean closingAll) {
        // With kind 2, the root of an ActionItem's parent menu is closed and the event goes on to
        // the presenter's callback; any other kind closes the matching panel slot.
        switch (kind) {
            case 2:
                if (menu instanceof ActionItem) {
                    ((ActionItem) menu).parentMenu.getRoot().close(false);
                }
                MenuCallback menuCallback = ((MenuPresenter) payload).callback;
                if (menuCallback != null) {
                    menuCallback.setSelected(menu, closingAll);
                }
                return;
            default:
                MenuHost root;
                PanelDelegate delegate;
                Slot slot;
                boolean notRoot;
                root = menu.getRoot();
                // This flag is saved before menu is reassigned to the root, because the choice of
                // close call later depends on it.
                notRoot = root != menu;
                if (notRoot) {
                    menu = root;
                }
                delegate = (PanelDelegate) payload;
                int index;
                int count;
                Slot[] slots;
                slots = delegate.slots;
                // A null slots array gives a count of 0, so no slot is found and nothing is
                // closed.
                count = slots != null ? slots.length : 0;
                slot = null;
                index = 0;
                // A linear search stops at the first slot whose menu is the root menu; if no slot
                // matches, the method returns without closing anything.
                while (index < count) {
                    int next = index + 1;
                    Slot candidate = slots[index];
                    if (candidate != null && candidate.menu == menu) {
                        slot = candidate;
                        break;
                    }
                    index = next;
                }
                if (slot != null) {
                    // For a submenu, the panel is reported closed with the root and then closed
                    // with true whatever closingAll was; for the root menu itself, the caller's
                    // closingAll is passed through.
                    if (notRoot) {
                        delegate.onPanelClosed(slot.featureId, slot, root);
                        delegate.closePanel(slot, true);
                    } else {
                        delegate.closePanel(slot, closingAll);
                    }
                }
                return;
        }
    }

    /**
     * An Emitter is built from the Settings payload's adapters, policy, indent and strictness, and
     * the value is written into a StringWriter. If an IOException is thrown, the text written up
     * to that point is returned.
     */
    public String formatValue(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            Settings settings = (Settings) payload;
            Emitter emitter = new Emitter(stringWriter, settings.adapters, settings.policy, settings.indent, settings.strictness);
            emitter.write(obj);
            emitter.finish();
            emitter.out.flush();
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    static {
        // defaultState is built before noOpInstance.
        defaultState = new PlaybackState(0, 0, 0, false, false);
        noOpInstance = new VariantHolder(1, false);
    }

    @Override
    public long getUnsetTime(long j, long j2) {
        // Both arguments are ignored; the value is the same one updateTimestamp stores when the
        // clock has no time.
        return -9223372036854775807L;
    }

    @Override
    public Object invokeTask(Request request) throws Exception {
        // The request is ignored; the payload Callable runs on the caller's thread, and its
        // exceptions propagate.
        return ((Callable) payload).call();
    }

    /**
     * Synchronizing on the class makes concurrent first calls share one instance.
     */
    public static synchronized VariantHolder getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new VariantHolder(0, false);
        }
        return sharedInstance;
    }

    @Override
    public long computeOffset(long j) {
        return 0;
    }

    public void onEvent(Event event) {
    }

    /**
     * The key and the list are wrapped together and queued as is, so later changes to the list
     * show up in the queued item.
     */
    public void addKeys(Key key, ArrayList arrayList) {
        KeyedList keyedList = new KeyedList(key, arrayList);
        ((KeyedListQueue) payload).enqueue(keyedList);
    }
    
    public void updateTimestamp() {
        Tag tag = (Tag) payload;
        long time;
        // hasTime and time are read under the same lock so that both come from one consistent
        // clock state; the tag is updated after the lock is released.
        synchronized (Clock.lock) {
            if (Clock.hasTime) {
                time = Clock.time;
            } else {
                time = -9223372036854775807L;
            }
        }
        tag.timestamp = time;
        // refresh runs only after timestamp is set, so it sees the new value.
        tag.refresh(true);
    }

    public void onItemChecked(int i, boolean checked) {
        // Checked indexes are added to the Store payload.
        Store store = (Store) payload;
        if (checked) {
            store.add(i);
        } else {
            store.getClass();
        }
    }
    
    /**
     * Kind 15 keeps a GestureDetector, built with a null handler, inside a ValueRef.
     */
    public VariantHolder(Context context, GestureDetector.OnGestureListener onGestureListener) {
        kind = 15;
        ValueRef ref = new ValueRef();
        ref.value = new GestureDetector(context, onGestureListener, null);
        payload = ref;
    }
    
    @Override
    public void logEvent(Bundle bundle, String name) {
        // If the session is null, the event is dropped.
        Session session = (Session) payload;
        if (session != null) {
            try {
                // The message is "$A$:" followed by the JSON from bundleToJson; the time is
                // milliseconds since player.startTime. If the JSON cannot be built, the event is
                // silently skipped.
                String message = "$A$:" + bundleToJson(bundle, name);
                Player player = session.player;
                player.getClass();
                long currentTimeMillis = System.currentTimeMillis() - player.startTime;
                Logger logger = player.logger;
                logger.getClass();
                Task task = new Task(logger, currentTimeMillis, message);
                logger.queue.submit(task);
            } catch (JSONException e) {
            }
        }
    }
    
    /**
     * The bundle's keys are copied into a nested object; for example, a bundle holding a=1 with
     * name "open" gives an object whose name is "open" and whose parameters are {"a":1}. An empty
     * bundle gives empty parameters.
     */
    public static String bundleToJson(Bundle bundle, String name) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }
    
    /**
     * Kind 4 builds media-usage attributes with unknown content type and no flags; capture-by-all
     * is added from API 29 and automatic spatialization from API 32, both judged by
     * DeviceInfo.sdkInt.
     */
    public VariantHolder(AudioConfig config) {
        kind = 4;
        AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = DeviceInfo.sdkInt;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            AudioAttributesApi29.applyPolicy(usage, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioAttributesApi32.applyBehavior(usage, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        payload = usage.build();
    }
    
    public void onCommand(Event event) {
    }
    
    public VariantHolder(int i) {
        this.kind = i;
        // Kind 22 gets a Store, kind 28 gets a Registry of SurveyQuestionType, and every other
        // kind gets a HashMap, which is what boxArrayValues writes into.
        switch (i) {
            case 22:
                this.payload = new Store();
                return;
            case 28:
                this.payload = new Registry(SurveyQuestionType.class);
                return;
            default:
                this.payload = new HashMap();
                return;
        }
    }
    
    @Override
    public void handleUpdate(Update update) {
        // Kind 16 hands a new Job for the inner object to that object's executor; the update
        // argument is not used by either branch.
        switch (kind) {
            case 16:
                Inner inner = ((Outer) payload).inner;
                inner.getClass();
                Job job = new Job(inner, 0);
                inner.executor.execute(job);
                return;
            default:
                ((Host) payload).target.getClass();
                return;
        }
    }
    
    @Override
    public boolean setEnabled(boolean enabled) {
        // The flag is set before update runs, so the update sees it; the method always reports
        // true.
        Snapshot snapshot = ((Wrapper) payload).snapshot;
        snapshot.enabled = enabled;
        snapshot.update();
        return true;
    }
    
    @Override
    public long getTimeout() {
        return 0;
    }
    
    /**
     * Kind 23 takes the ref's value as a Sequence, which getFirstKey reads from.
     */
    public VariantHolder(ValueRef ref) {
        kind = 23;
        payload = (Sequence) ref.value;
    }
    
    @Override
    public Object getResult(Source source, Scope scope) {
        return (Result) payload;
    }
    
    @Override
    public ItemRef getItemAt(long j) {
        return (ItemRef) payload;
    }
    
    public VariantHolder(EditText editText) {
        kind = 12;
        Check.notNull("editText cannot be null", editText);
        payload = new EditTextWrapper(editText);
    }
    
    @Override
    public Object createEnumSet() {
        // The type must be parameterized with a class as its first argument; for example,
        // EnumSet<Color> gives EnumSet.noneOf(Color.class), an empty set. A raw EnumSet or a
        // wildcard argument throws JsonIOException.
        Type type = (Type) payload;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }
    
    // Copies the entries into the payload map, boxing primitive arrays; other unsupported types are rejected.
    public void boxArrayValues(HashMap source) {
        // Entries are written one at a time in the source map's iteration order, so an entry with
        // an invalid type throws after earlier entries are already in the payload map.
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap map = (HashMap) payload;
            if (value == null) {
                map.put(key, null);
            } else {
                Class type = value.getClass();
                int i = 0;
                // Classes are compared exactly. Boxed scalars, strings and boxed arrays are stored
                // unchanged, while types such as Short, Character or char[] reach the final else
                // and throw.
                if (type == Boolean.class || type == Byte.class || type == Integer.class || type == Long.class || type == Float.class || type == Double.class || type == String.class || type == Boolean[].class || type == Byte[].class || type == Integer[].class || type == Long[].class || type == Float[].class || type == Double[].class || type == String[].class) {
                    map.put(key, value);
                } else if (type == boolean[].class) {
                    boolean[] values = (boolean[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Boolean[] boxed = new Boolean[values.length];
                    // Each primitive array is copied into a new boxed array of the same length;
                    // for example, int[]{1, 2} becomes Integer[]{1, 2}, and an empty array becomes
                    // an empty boxed array.
                    while (i < values.length) {
                        boxed[i] = Boolean.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else if (type == byte[].class) {
                    byte[] values = (byte[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Byte[] boxed = new Byte[values.length];
                    while (i < values.length) {
                        boxed[i] = Byte.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else if (type == int[].class) {
                    int[] values = (int[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Integer[] boxed = new Integer[values.length];
                    while (i < values.length) {
                        boxed[i] = Integer.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else if (type == long[].class) {
                    long[] values = (long[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Long[] boxed = new Long[values.length];
                    while (i < values.length) {
                        boxed[i] = Long.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else if (type == float[].class) {
                    float[] values = (float[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Float[] boxed = new Float[values.length];
                    while (i < values.length) {
                        boxed[i] = Float.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else if (type == double[].class) {
                    double[] values = (double[]) value;
                    BoxingSupport support = BoxingSupport.INSTANCE;
                    Double[] boxed = new Double[values.length];
                    while (i < values.length) {
                        boxed[i] = Double.valueOf(values[i]);
                        i++;
                    }
                    map.put(key, boxed);
                } else {
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + type);
                }
            }
        }
    }

    @Override
    public long getRate(long j) {
        return 1;
    }
    
    /**
     * If a child view exists at the index, the RecyclerView is told it is detached and its
     * animation is cleared before removal; removeViewAt is called even when no child was found.
     */
    public void removeItemAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.payload;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.dispatchChildDetached(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    public OverrideConfig getOverride() {
        return null;
    }

    public UUID getUuid() {
        return SchemeIds.defaultUuid;
    }
    
    @Override
    public void onPermissionsResult(Object obj) {
        // Keys and values come from the same map, so their indexes line up; granted (true) maps to
        // 0 and denied to -1.
        Map map = (Map) obj;
        String[] keys = (String[]) map.keySet().toArray(new String[0]);
        ArrayList arrayList = new ArrayList(map.values());
        int[] results = new int[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            results[i] = !((Boolean) arrayList.get(i)).booleanValue() ? -1 : 0;
        }
        Queue queue = (Queue) this.payload;
        // The oldest pending request is taken from the front of the queue and its key is looked up
        // among the handlers; an empty queue does nothing.
        Pending pending = (Pending) queue.pending.pollFirst();
        if (pending != null) {
            String str = pending.key;
            queue.handlers.find(str);
        }
    }

    public String getFirstKey() {
        return ((Entry) ((Sequence) payload).get(0)).getKey();
    }

    public boolean isHidden() {
        return false;
    }
    
    @Override
    public long getBaseOffset(long j, long j2) {
        return 0;
    }

    @Override
    public long getStartOffset(long j, long j2) {
        return 0;
    }

    @Override
    public boolean isFixed() {
        return true;
    }

    public boolean accepts(String name) {
        return false;
    }
    
    @Override
    public boolean shouldDispatch(MenuHost menu) {
        // Kind 2 returns false for the presenter's own menu and otherwise returns the callback's
        // answer, or false if there is no callback. The default branch always returns true.
        switch (kind) {
            case 2:
                MenuPresenter host = (MenuPresenter) payload;
                boolean handled = false;
                boolean notOwnMenu = menu != host.ownMenu;
                if (notOwnMenu) {
                    ((ActionItem) menu).item.getClass();
                    host.getClass();
                }
                if (!notOwnMenu) {
                    return false;
                }
                MenuCallback menuCallback = host.callback;
                if (menuCallback != null) {
                    handled = menuCallback.shouldDispatch(menu);
                }
                return handled;
            default:
                // Only a root menu notifies the window callback, and only when the action bar is
                // enabled, a callback exists and the delegate is not destroyed.
                if (menu == menu.getRoot()) {
                    PanelDelegate delegate = (PanelDelegate) payload;
                    if (delegate.actionBarEnabled) {
                        Window.Callback callback = delegate.window.getCallback();
                        if (!(callback == null || delegate.destroyed)) {
                            callback.onMenuOpened(108, menu);
                        }
                    }
                }
                return true;
        }
    }
    
    @Override
    public long getOffset(long j, long j2) {
        // The first argument is ignored and the second is returned unchanged.
        return j2;
    }
    
    @Override
    public void setSession(Session session) {
        // The stored session is the one logEvent reads.
        payload = session;
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
    
    public int getViewType() {
        return 1;
    }
    
    @Override
    public long getCount(long j, long j2) {
        return 1;
    }
    
    @Override
    public void onResultReady(Request request) {
        // The Request must already be finished, since its error, cancelled flag and value are read
        // here.
        Exception error = request.getError();
        // An error takes precedence over cancellation and is passed to resolve wrapped in a
        // Failure, not thrown. Cancellation needs payload to also be a CancellationCallback.
        if (error == null) {
            if (request.cancelled) {
                ((CancellationCallback) ((ResultCallback) payload)).onCancelled(null);
            } else {
                ((ResultCallback) payload).resolve(request.getValue());
            }
        } else {
            ((ResultCallback) payload).resolve(new Failure(error));
        }
    }
    
    public DrmSessionException getException() {
        return (DrmSessionException) payload;
    }
    
    public VariantHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        kind = 17;
        // On API 25 and up, the three values go into an InputContentInfoApi25. Below that, they go
        // into an InputContentInfoBase with the extra value 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.payload = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.payload = new InputContentInfoBase(uri, clipDescription, uri2, 11);
        }
    }
}
