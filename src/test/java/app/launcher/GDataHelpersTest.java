package app.launcher;

import static app.launcher.EntityMessage.Type.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.PointF;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GDataHelpersTest {
    static final MessageInfo INFO = new MessageInfo();

    public static class Msg extends LiteMessage {
        @Override
        public Object invokeMethod(int method) {
            return method == 3 ? INFO : null;
        }
    }

    @Test
    public void g1Bytes() {
        assertEquals("Ma", new String(MediaHelpers.decodeBase64("T WE=\n").bytes));
        assertArrayEquals(new byte[]{-5, -1}, MediaHelpers.decodeBase64("-_8").bytes);
        assertNull(MediaHelpers.decodeBase64("TW=E"));
        assertNull(MediaHelpers.decodeBase64("TWFuT"));
        assertArrayEquals(new byte[]{31, -1}, MediaHelpers.decodeHex("1fFF").bytes);
        assertThrows(IllegalArgumentException.class, () -> MediaHelpers.decodeHex("1f0"));
        assertThrows(IllegalArgumentException.class, () -> MediaHelpers.decodeHex("1g"));
        assertEquals(2, MediaHelpers.fromString("é").bytes.length);
        byte[] src = {1, 2};
        ByteSequence copy = MediaHelpers.copyFromBytes(src);
        src[0] = 9;
        assertArrayEquals(new byte[]{1, 2}, copy.bytes);
    }

    @Test
    public void g2LauncherHelpers() throws Throwable {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("a", asList(1, 2L, true, null));
        map.put(7, "x");
        map.put(null, "dropped");
        DataObject obj = (DataObject) LauncherHelpers.fromAny(map);
        assertEquals(asList("a", "7"), new ArrayList<>(obj.members.keySet()));
        List<DataValue> items = ((DataArray) obj.members.get("a")).items;
        assertEquals(2.0, ((DataNumber) items.get(1)).value, 0);
        assertSame(DataValue.NULL, items.get(3));
        assertThrows(IllegalArgumentException.class, () -> LauncherHelpers.fromAny('c'));

        EntityMessage list = new EntityMessage(LIST, null, "n", asList(new EntityMessage(STRING, null, null, null), new EntityMessage(NUMBER, 2.0, null, null)));
        NamedDataList json = (NamedDataList) LauncherHelpers.toJsonElement(list);
        assertSame(DataValue.MISSING_STRING, json.values.get(0));
        assertEquals(2.0, ((DataNumber) json.values.get(1)).value, 0);
        assertThrows(IllegalArgumentException.class, () -> LauncherHelpers.toJsonElement(new EntityMessage(UNKNOWN, null, null, null)));

        assertSame(SharedEmptyList.instance, LauncherHelpers.copyOfList(new ArrayList<>()));
        assertEquals(Collections.singletonMap(1, 2), LauncherHelpers.copyOfMap(Collections.singletonMap(1, 2)));
        assertEquals(asList(1, 2), LauncherHelpers.getIntList((k, d) -> asList("1", "2"), "k"));
        assertNull(LauncherHelpers.getIntList((k, d) -> asList("x"), "k"));
        assertEquals(TlsProtocolVersion.TLS_1_0, LauncherHelpers.parseTlsVersion("TLSv1"));
        assertThrows(IllegalArgumentException.class, () -> LauncherHelpers.parseTlsVersion("TLSv9"));
        assertEquals(asList(1, null), LauncherHelpers.listOf(1, null));
        assertEquals("#FF112233", LauncherHelpers.toHexString(0xFF112233));
        OklchColor red = LauncherHelpers.oklabFromArgb(0xFFFF0000);
        assertEquals(0.628, red.getL(), 1e-3);
        assertEquals(0.2577, red.getC(), 1e-3);
        assertEquals(29.23, red.getH(), 1e-2);

        TreeNode leaf = new TreeNode(asList());
        TreeNode root = new TreeNode(asList(leaf));
        LinkedHashSet<Object> all = new LinkedHashSet<>();
        LauncherHelpers.collectDescendants(asList(root), all);
        assertEquals(asList(root, leaf), new ArrayList<>(all));

        BufferedChannel channel = new BufferedChannel();
        channel.send("v");
        ProducerChannel producer = new ProducerChannel(channel);
        List<Object> got = new ArrayList<>();
        kotlin.coroutines.Continuation<Object> cont = new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object result) {
            }
        };
        assertSame(Completed.instance, LauncherHelpers.consumeEach(got::add, producer, true, cont));
        assertEquals(asList("v"), got);
        channel.cause = null;
        channel.send("w");
        RuntimeException boom = new RuntimeException();
        assertSame(boom, assertThrows(RuntimeException.class, () -> LauncherHelpers.consumeEach(v -> { throw boom; }, producer, true, cont)));
        assertSame(boom, producer.getCancelCause().getCause());
    }

    @Test
    public void g3AudioUtil() throws Exception {
        assertEquals("abcde", AudioUtil.interleave("ace", "bd"));
        assertEquals(0x1F600, AudioUtil.toCodePoints("a😀").get(1).value);
        assertEquals("a b", AudioUtil.collapseWhitespace("a \n\tb"));
        assertEquals("LOW_POWER", AudioUtil.priorityName(104));
        assertThrows(IllegalArgumentException.class, () -> AudioUtil.priorityName(101));
        assertThrows(IllegalArgumentException.class, () -> AudioUtil.validatePriority(101));
        HashArraySet set = new HashArraySet();
        set.size = 4;
        set.hashes = new int[]{3, 5, 5, 7};
        set.array = new Object[]{"a", "b", "c", "d"};
        assertEquals(2, AudioUtil.findIndexOfValue(set, "c", 5));
        assertEquals(-4, AudioUtil.findIndexOfValue(set, "x", 5));
        assertEquals("", AudioUtil.firstNonNullText(new TextSource() {
            public CharSequence getPrimaryText() { return null; }
            public CharSequence getSecondaryText() { return null; }
        }));
        TrackedFuture<Object> future = new TrackedFuture<>();
        assertThrows(IllegalStateException.class, () -> AudioUtil.requireDone(future));
        future.completeExceptionally(new Exception());
        assertThrows(ExecutionException.class, () -> AudioUtil.requireDone(future));
        JobHandle job = new JobHandle();
        ExecutionContext ctx = AudioUtil.wrapInScope(() -> job).getContext();
        assertSame(job, ((JobFlow) ctx.get(MediaHelpers.EIGHT_TYPE)).parent);
        assertSame(WorkDispatchers.INSTANCE, ctx.get(TaskDispatcher.class));
        assertEquals(true, AudioUtil.unwrapAndRun(new SuspendHandleImpl((v, c) -> v), null));
        assertThrows(NullPointerException.class, () -> AudioUtil.checkNotNull("m", null));
    }

    @Test
    public void g4MediaHelpers() throws Exception {
        Exception e = new IllegalStateException("a", new RuntimeException((String) null));
        assertEquals("xa; Cause: w/o msg", MediaHelpers.appendExceptionMessage(e, new StringBuilder("x"), 0).toString());
        assertEquals("IllegalStateException(a); Cause: w/o msg", MediaHelpers.appendExceptionMessage(e, new StringBuilder("x"), 6).toString());
        JsonReader r = new JsonReader(new StringReader("[[1,2,9],{\"y\":2,\"x\":1},\"s\",[50,100]]"));
        r.beginArray();
        r.beginArray();
        PointF p = (PointF) MediaHelpers.TEN_TYPE.readPoint(r, 2);
        r.endArray();
        assertEquals(4, p.y, 0);
        assertEquals(2, ((PointF) MediaHelpers.TEN_TYPE.readPoint(r, 2)).x, 0);
        assertThrows(IllegalArgumentException.class, () -> MediaHelpers.TEN_TYPE.readPoint(r, 2));
        r.skipValue();
        assertEquals(2, ((ScalePair) MediaHelpers.TWO_TYPE.readPoint(r, 2)).y, 0);
        assertTrue(new MediaHelpers(19).createContainer() instanceof LinkedHashMap);
        assertFalse(((DefaultConfigBuilder) MediaHelpers.TWO_TYPE.createDefaultBuilder()).flag);
        assertSame(INFO, MediaHelpers.TWO_TYPE.getMessageInfo(Msg.class));
        assertFalse(MediaHelpers.TWO_TYPE.supportsMessageType(String.class));
        assertThrows(IllegalArgumentException.class, () -> MediaHelpers.TWO_TYPE.getMessageInfo(String.class));
        List<String> ran = new ArrayList<>();
        ComponentContainer c = key -> key.qualifier == BackgroundExecutorTag.class ? (java.util.concurrent.Executor) t -> ran.add("bg") : null;
        ((java.util.concurrent.Executor) MediaHelpers.SIX_TYPE.createExecutor(c)).execute(() -> { });
        assertEquals(asList("bg"), ran);
        assertFalse(MediaHelpers.TWO_TYPE.next());
        assertThrows(NoSuchElementException.class, MediaHelpers.TWO_TYPE::getCurrentStart);
        assertSame(SharedValues.DEFAULT, MediaHelpers.TWO_TYPE.get());
    }

    @Test
    public void g5VariantHolder() throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", 1);
        m.put("b", null);
        assertEquals("{\"a\":1,\"b\":null}", new VariantHolder(0, (Object) new Settings(new Gson(), true, "", Strictness.LENIENT)).formatValue(m));
        Bundle b = new Bundle();
        b.putInt("k", 1);
        List<Task> tasks = new ArrayList<>();
        VariantHolder logger = new VariantHolder(0, (Object) null);
        logger.setSession(new Session(new Player(0, new Logger(tasks::add))));
        logger.logEvent(b, "open");
        assertTrue(tasks.get(0).message.startsWith("$A$:{\"name\":\"open\",\"parameters\":{\"k\":1}}"));
        Type enumSet = new TypeToken<EnumSet<FoldType>>() { }.getType();
        assertEquals(EnumSet.noneOf(FoldType.class), new VariantHolder(0, (Object) enumSet).createEnumSet());
        assertThrows(JsonIOException.class, () -> new VariantHolder(0, (Object) EnumSet.class).createEnumSet());
        VariantHolder boxes = new VariantHolder(1);
        m.put("c", new short[0]);
        m.put("a", new int[]{1});
        assertThrows(IllegalArgumentException.class, () -> boxes.boxArrayValues(new HashMap<>(m)));
        assertArrayEquals(new Integer[]{1}, (Integer[]) ((Map) boxes.payload).get("a"));
        Queue q = new Queue(new Registry(Object.class));
        q.pending.add(new Pending("p"));
        new VariantHolder(0, (Object) q).onPermissionsResult(Collections.singletonMap("A", true));
        assertTrue(q.pending.isEmpty());
        List<Object> seen = new ArrayList<>();
        class Cb implements Callback2, Callback3 {
            public void onCancelled(CancellationException c) { seen.add("cancelled"); }
            public void resolve(Object r) { seen.add(r); }
        }
        Request req = new Request();
        req.cancelled = true;
        new VariantHolder(0, (Object) new Cb()).onResultReady(req);
        req.error = new Exception();
        new VariantHolder(0, (Object) new Cb()).onResultReady(req);
        assertEquals("cancelled", seen.get(0));
        assertSame(req.error, ((Failure) seen.get(1)).exception);
        Inner inner = new Inner();
        List<Job> jobs = new ArrayList<>();
        inner.executor = jobs::add;
        Outer outer = new Outer();
        outer.inner = inner;
        new VariantHolder(16, (Object) outer).handleUpdate(new Update());
        assertSame(inner, jobs.get(0).inner);
        Holder2 h = new Holder2();
        new VariantHolder(0, (Object) h).addKeys(new Key(), new ArrayList());
        assertEquals(1, h.queue.size());
        ValueRef ref = new ValueRef();
        Sequence s = new Sequence();
        s.add(new Entry("k"));
        ref.value = s;
        assertEquals("k", new VariantHolder(ref).getFirstKey());
        assertEquals("t", new VariantHolder(0, (Object) (java.util.concurrent.Callable<String>) () -> "t").invokeTask(req));
        assertSame(VariantHolder.getInstance(), VariantHolder.getInstance());
        VariantHolder checks = new VariantHolder(22);
        checks.onItemChecked(3, true);
        assertTrue(((Store) checks.payload).checked.contains(3));
        assertNotNull(((Registry) new VariantHolder(28).payload).find("FREE_TEXT"));
    }
}
