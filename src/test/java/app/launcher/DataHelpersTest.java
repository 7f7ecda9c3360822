/*
 * Robolectric tests of the static helpers: byte decoding, conversion into the data and JSON
 * element models, text and audio utilities, media readers, and the behaviours VariantHolder picks
 * by its kind number. Helpers are called directly, and iae asserts that a refused input throws
 * IllegalArgumentException.
 */
package app.launcher;

import static app.launcher.AudioUtil.*;
import static app.launcher.EntityMessage.Type.*;
import static app.launcher.LauncherHelpers.*;
import static app.launcher.MediaHelpers.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.PointF;
import android.os.Bundle;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;

import java.io.StringReader;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {
    static final MessageInfo INFO = new MessageInfo();

    /**
     * Answers invokeMethod only for method 3, which is how getMessageInfo is expected to reach
     * INFO for this class.
     */
    public static class Msg extends LiteMessage {
        public Object invokeMethod(int method) {
            return method == 3 ? INFO : null;
        }
    }

    static void iae(ThrowingRunnable r) {
        assertThrows(IllegalArgumentException.class, r);
    }

    static VariantHolder vh(Object payload) {
        return new VariantHolder(0, payload);
    }

    @Test
    public void bytes() {
        // Whitespace inside Base64 input is skipped and the URL-safe alphabet is accepted; padding
        // followed by data, or one leftover character after whole groups of four, yields null
        // instead of throwing.
        assertEquals("Ma", new String(decodeBase64("T WE=\n").bytes));
        assertArrayEquals(new byte[]{-5, -1}, decodeBase64("-_8").bytes);
        assertNull(decodeBase64("TW=E"));
        assertNull(decodeBase64("TWFuT"));
        // Hex decoding takes either letter case; an odd digit count or a non-hex character throws.
        assertArrayEquals(new byte[]{31, -1}, decodeHex("1fFF").bytes);
        iae(() -> decodeHex("1f0"));
        iae(() -> decodeHex("1g"));
        assertEquals("é", fromString("é").cachedUtf8);
        byte[] src = {1};
        // Changing the source array afterwards must not reach the ByteSequence, so copyFromBytes
        // keeps its own copy.
        ByteSequence copy = copyFromBytes(src);
        src[0] = 9;
        assertEquals(1, copy.bytes[0]);
    }

    @Test
    public void launcherHelpers() throws Throwable {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put(7, asList(2L, null));
        map.put(null, "dropped");
        // The integer key becomes the member name "7", the long becomes the double 2.0 and the
        // null element becomes DataValue.NULL; the null-keyed entry must only not break the
        // conversion.
        List<DataValue> items = ((DataArray) ((DataObject) fromAny(map)).members.get("7")).items;
        assertEquals(2.0, ((DataNumber) items.get(0)).value, 0);
        assertSame(DataValue.NULL, items.get(1));
        iae(() -> fromAny('c'));
        EntityMessage str = new EntityMessage(STRING, null, null, null);
        // A STRING message without a value inside a LIST turns into DataValue.MISSING_STRING,
        // while an UNKNOWN type is refused.
        assertSame(DataValue.MISSING_STRING, ((NamedDataList) toJsonElement(new EntityMessage(LIST, null, "n", asList(str)))).values.get(0));
        iae(() -> toJsonElement(new EntityMessage(UNKNOWN, null, null, null)));
        assertSame(SharedEmptyList.instance, copyOfList(asList()));
        // Every element must parse as an integer; one non-number makes the whole result null.
        assertEquals(asList(1, 2), getIntList((k, d) -> asList("1", "2"), "k"));
        assertNull(getIntList((k, d) -> asList("x"), "k"));
        assertEquals(TlsProtocolVersion.TLS_1_0, parseTlsVersion("TLSv1"));
        iae(() -> parseTlsVersion("TLSv9"));
        OklchColor red = oklabFromArgb(0xFFFF0000);
        assertEquals(0.628, red.getL(), 1e-3);
        assertEquals(29.23, red.getH(), 1e-2);
        TreeNode leaf = new TreeNode(asList());
        LinkedHashSet<Object> all = new LinkedHashSet<>();
        collectDescendants(asList(new TreeNode(asList(leaf))), all);
        assertTrue(all.contains(leaf));
        BufferedChannel channel = new BufferedChannel();
        channel.send("v");
        ProducerChannel producer = new ProducerChannel(channel);
        List<Object> got = new ArrayList<>();
        // The buffered "v" is delivered and the call returns Completed; with the flag true the
        // producer ends up holding a cancel cause.
        assertSame(Completed.instance, consumeEach(got::add, producer, true, null));
        assertEquals(asList("v"), got);
        assertNotNull(producer.getCancelCause());
    }

    @Test
    public void audioUtil() throws Exception {
        // Characters alternate starting with the first string, and the longer string's extra
        // character closes the result.
        assertEquals("abcde", interleave("ace", "bd"));
        assertEquals(0x1F600, toCodePoints("a😀").get(1).value);
        assertEquals("a b", collapseWhitespace("a \n\tb"));
        assertEquals("LOW_POWER", priorityName(104));
        iae(() -> priorityName(101));
        iae(() -> validatePriority(101));
        HashArraySet set = new HashArraySet();
        set.size = 4;
        set.hashes = new int[]{3, 5, 5, 7};
        set.array = new Object[]{"a", "b", "c", "d"};
        // "c" sits at index 2 among the entries hashed 5; the missing "x" gives -4, which is ~3,
        // the index just past that run of hash 5.
        assertEquals(2, findIndexOfValue(set, "c", 5));
        assertEquals(-4, findIndexOfValue(set, "x", 5));
        assertEquals("", firstNonNullText(new TextSource() {
            public CharSequence getPrimaryText() { return null; }
            public CharSequence getSecondaryText() { return null; }
        }));
        TrackedFuture<Object> future = new TrackedFuture<>();
        assertThrows(IllegalStateException.class, () -> requireDone(future));
        future.completeExceptionally(new Exception());
        assertThrows(ExecutionException.class, () -> requireDone(future));
        JobHandle job = new JobHandle();
        ExecutionContext ctx = wrapInScope(() -> job).getContext();
        assertSame(job, ((JobFlow) ctx.get(EIGHT_TYPE)).parent);
        assertSame(WorkDispatchers.INSTANCE, ctx.get(TaskDispatcher.class));
        assertEquals(true, unwrapAndRun(new SuspendHandleImpl((v, c) -> v), null));
    }

    @Test
    public void mediaHelpers() {
        Exception e = new IllegalStateException("a", new RuntimeException((String) null));
        // Mode 0 appends the message to the builder's "x" and shows a cause without a message as
        // "w/o msg"; mode 6 drops the "x" and starts with the simple class name and the message in
        // parentheses.
        assertEquals("xa; Cause: w/o msg", appendExceptionMessage(e, new StringBuilder("x"), 0).toString());
        assertEquals("IllegalStateException(a); Cause: w/o msg", appendExceptionMessage(e, new StringBuilder("x"), 6).toString());
        JsonReader r = new JsonReader(new StringReader("[[1,2,9],{\"y\":2,\"x\":1},\"s\",[50,100]]"));
        r.beginArray();
        r.beginArray();
        // With scale 2, the second number of [1,2,9] reads as y 4 and the object's x of 1 reads as
        // 2; the string is refused, then skipped by the test.
        assertEquals(4, ((PointF) TEN_TYPE.readPoint(r, 2)).y, 0);
        r.endArray();
        assertEquals(2, ((PointF) TEN_TYPE.readPoint(r, 2)).x, 0);
        iae(() -> TEN_TYPE.readPoint(r, 2));
        r.skipValue();
        assertEquals(2, ((ScalePair) TWO_TYPE.readPoint(r, 2)).y, 0);
        assertTrue(new MediaHelpers(19).createContainer() instanceof LinkedHashMap);
        assertSame(INFO, TWO_TYPE.getMessageInfo(Msg.class));
        iae(() -> TWO_TYPE.getMessageInfo(String.class));
        List<Object> ran = new ArrayList<>();
        Executor bg = ran::add;
        ((Executor) SIX_TYPE.createExecutor(k -> k.qualifier == BackgroundExecutorTag.class ? bg : null)).execute(null);
        assertEquals(1, ran.size());
        assertSame(SharedValues.DEFAULT, TWO_TYPE.get());
    }

    @Test
    public void variantHolder() throws Exception {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", 1);
        m.put("b", null);
        assertEquals("{\"a\":1,\"b\":null}", vh(new Settings(new Gson(), true, "", Strictness.LENIENT)).formatValue(m));
        Bundle b = new Bundle();
        b.putInt("k", 1);
        List<Task> tasks = new ArrayList<>();
        VariantHolder log = vh(null);
        log.setSession(new Session(new Player(0, new Logger(tasks::add))));
        log.logEvent(b, "o");
        assertTrue(tasks.get(0).message.startsWith("$A$:{\"name\":\"o\",\"parameters\":{\"k\":1}}"));
        assertTrue(((Set) vh(new TypeToken<EnumSet<FoldType>>() { }.getType()).createEnumSet()).isEmpty());
        // A raw EnumSet type carries no element type, and createEnumSet rejects it with
        // JsonIOException.
        assertThrows(JsonIOException.class, () -> vh(EnumSet.class).createEnumSet());
        VariantHolder boxes = new VariantHolder(1);
        m.put("c", new short[0]);
        m.put("a", new int[]{1});
        iae(() -> boxes.boxArrayValues(new HashMap<>(m)));
        // Although the short array makes boxing fail, the int array under "a" must already be
        // boxed to Integer[] in the payload.
        assertArrayEquals(new Integer[]{1}, (Integer[]) ((Map) boxes.payload).get("a"));
        Queue q = new Queue(new Registry(Object.class));
        q.pending.add(new Pending("p"));
        // A permissions result must clear the queue's pending requests.
        vh(q).onPermissionsResult(Collections.singletonMap("A", true));
        assertTrue(q.pending.isEmpty());
        List<Object> seen = new ArrayList<>();
        Request req = new Request();
        req.error = new Exception();
        // A request with an error reaches the callback as a Failure wrapping that same error.
        vh((ResultCallback) seen::add).onResultReady(req);
        assertSame(req.error, ((Failure) seen.get(0)).exception);
        VariantHolder checks = new VariantHolder(22);
        checks.onItemChecked(3, true);
        assertTrue(((Store) checks.payload).checked.contains(3));
        assertNotNull(((Registry) new VariantHolder(28).payload).find("FREE_TEXT"));
    }
}
