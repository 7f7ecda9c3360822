/*
 * Static helpers for several unrelated jobs, none depending on another except parseAacConfig,
 * which calls readSamplingFrequency. They cover text and code-point handling, location priority
 * codes, database builder creation, lookup in a hash-sorted array set, and AAC audio config
 * parsing. The abstract methods leave it to subclasses to carry out compare-and-set and link
 * updates on FutureBase, WaiterNode and ListenerNode. The only mutable static is debugEnabled.
 */
package app.launcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.EditText;

import androidx.media3.common.ParserException;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public abstract class AudioUtil {
    /**
     * Indexed by the 4-bit sampling frequency index 0 to 12 that readSamplingFrequency reads. For
     * example, index 3 gives 48000 and index 4 gives 44100.
     */
    public static final int[] sampleRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Maps the 4-bit channel configuration 0 to 15 to a channel count. For example, 2 gives 2 and
     * 11 gives 7. Entries of -1 make parseAacConfig throw ParserException.
     */
    public static final int[] channelConfigs = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final byte[] tag015 = {48, 49, 53, 0};
    public static final byte[] tag010 = {48, 49, 48, 0};
    public static final byte[] tag009 = {48, 48, 57, 0};
    public static final byte[] tag005 = {48, 48, 53, 0};
    public static final byte[] tag001 = {48, 48, 49, 0};
    public static final byte[] secondTag001 = {48, 48, 49, 0};
    public static final byte[] tag002 = {48, 48, 50, 0};
    public static boolean debugEnabled;

    /**
     * Each hook takes an expected value and a replacement, and subclasses decide how the update is
     * performed atomically.
     */
    public abstract boolean compareAndSetNext(FutureBase current, WaiterNode expect, WaiterNode update);

    public abstract boolean compareAndSetState(FutureBase current, ListenerNode expect, ListenerNode update);

    public abstract void dispatchThread(WaiterNode waiter, Thread cont);

    public abstract boolean matches(FutureBase obj, Object expected, Object update);

    public abstract void transferNext(WaiterNode from, WaiterNode to);

    public static int hashLong(long value) {
        // Folds the high 32 bits into the low 32 with XOR before truncating. For example, 1L << 32
        // becomes (2^32 + 1), which truncates to 1.
        return (int) (value ^ (value >>> 32));
    }

    public static boolean isLoggingEnabled() {
        return LogSettings.enabled;
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Throws IllegalStateException for an unfinished future. For a finished one the value from
     * getUninterruptibly is discarded, so the call matters only for what it throws, such as the
     * declared ExecutionException.
     */
    public static void requireDone(TrackedFuture future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException(MessageFormats.lenientFormat("Future was expected to be done: %s", future));
        }
        SharedUtil.getUninterruptibly(future);
    }

    public static final String collapseWhitespace(CharSequence sequence) {
        // The pattern is compiled on every call. Each run of whitespace becomes one space without
        // trimming, so " a\t\n b " gives " a b ".
        return Pattern.compile("\\s+").matcher(sequence).replaceAll(" ");
    }

    public static final String toStringSafe(CharSequence sequence) {
        if (sequence instanceof String) {
            return (String) sequence;
        }
        return sequence.toString();
    }

    public static final void checkAttributeDefined(TypedArray array, int attr) {
        if (!array.hasValue(attr)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }

    /**
     * Steps by code point rather than by char, so a surrogate pair becomes one CodePoint. An empty
     * sequence yields an empty list.
     */
    public static final ArrayList<CodePoint> toCodePoints(CharSequence sequence) {
        ArrayList<CodePoint> list = new ArrayList<>();
        int i = 0;
        while (i < sequence.length()) {
            int codepoint = Character.codePointAt(sequence, i);
            list.add(new CodePoint(codepoint));
            // Advances by 2 for a supplementary character and by 1 otherwise, which keeps i on
            // code point boundaries.
            i += Character.charCount(codepoint);
        }
        return list;
    }

    /**
     * first must be as long as second or one char longer, else IllegalArgumentException; chars
     * alternate starting with first, e.g. "ace" and "bd" give "abcde".
     */
    public static String interleave(String first, String second) {
        int diff = first.length() - second.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static final String getTextString(EditText text) {
        return text.getText().toString();
    }

    public static String firstNonNullText(TextSource source) {
        String str;
        CharSequence primaryText = source.getPrimaryText();
        // Falls back to the secondary text only when the primary text is null. If both are null
        // the result is "", never null.
        if (primaryText == null || (str = primaryText.toString()) == null) {
            CharSequence secondaryText = source.getSecondaryText();
            str = secondaryText != null ? secondaryText.toString() : null;
            if (str == null) {
                str = "";
            }
        }
        return str;
    }

    /**
     * Accepts only 100, 102, 104 and 105, the same set validatePriority checks. Any other value
     * throws IllegalArgumentException with no message.
     */
    public static String priorityName(int priority) {
        if (priority == 100) {
            return "HIGH_ACCURACY";
        }
        if (priority != 102) {
            if (priority == 104) {
                return "LOW_POWER";
            }
            if (priority == 105) {
                return "PASSIVE";
            }
            throw new IllegalArgumentException();
        }
        return "BALANCED_POWER_ACCURACY";
    }

    public static void validatePriority(int priority) {
        boolean valid = priority == 100 || priority == 102 || priority == 104 || priority == 105;
        if (!valid) {
            throw new IllegalArgumentException(String.format("priority %d must be a Priority.PRIORITY_* constant", priority));
        }
    }

    public static final DatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        // A null or empty name is rejected before any builder is created.
        if (TextChecks.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new DatabaseBuilder(context, klass, name);
    }

    public static ScopedFlow wrapInScope(LoaderScope scope) {
        // The job is read from the scope's context under the MediaHelpers.EIGHT_TYPE key. It is
        // then combined with WorkDispatchers.INSTANCE before wrapping.
        JobHandle job = (JobHandle) scope.getContext().get(MediaHelpers.EIGHT_TYPE);
        return FlowWrappers.wrap(LauncherHelpers.combine(new JobFlow(job), WorkDispatchers.INSTANCE));
    }

    public static Object unwrapAndRun(SuspendHandle handle, SuspendContinuation continuation) {
        // The cast means any SuspendHandle that is not a SuspendHandleImpl fails with
        // ClassCastException. The run call is always passed true.
        return ((SuspendHandleImpl) handle).run(true, continuation);
    }

    /**
     * The set keeps its hashes sorted, and several entries can share one hash. A binary search
     * over the first size entries finds one slot with the hash, and then the run of equal hashes
     * is scanned forward and backward for an equal value. For example, with hashes [3,5,5,5,9] and
     * a hit at 2, probes go to 3, stop at 4, then go back to 1. A miss returns ~4 = -5.
     */
    public static final int findIndexOfValue(HashArraySet set, Object value, int hash) {
        int last = set.size;
        if (last == 0) {
            return -1;
        }
        int index;
        try {
            index = SharedUtil.binarySearch(last, hash, set.hashes);
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range index here means size and hashes disagree, so the failure is
            // reported as ConcurrentModificationException.
            throw new ConcurrentModificationException();
        }
        if (index < 0) {
            // A negative search result means no entry has this hash, and it is passed through
            // unchanged.
            return index;
        }
        if (Equality.areEqual(value, set.array[index])) {
            return index;
        }
        int probe;
        for (probe = index + 1; probe < last && set.hashes[probe] == hash; probe++) {
            if (Equality.areEqual(value, set.array[probe])) {
                return probe;
            }
        }
        for (int probe2 = index - 1; probe2 >= 0 && set.hashes[probe2] == hash; probe2--) {
            if (Equality.areEqual(value, set.array[probe2])) {
                return probe2;
            }
        }
        // probe sits just past the end of the run of equal hashes, so a missing value encodes that
        // position as a negative number.
        return ~probe;
    }

    /**
     * Reads an AAC AudioSpecificConfig: a 5-bit object type, the sampling frequency, and a 4-bit
     * channel configuration. A type of 31 escapes to 6 more bits plus 32, so extension 10 gives
     * type 42. For types 5 and 29 the extension sampling rate and an inner object type follow. The
     * sample rate is overwritten, and an inner type of 22 also rereads the channel configuration.
     */
    public static AacConfig parseAacConfig(byte[] csd) throws ParserException {
        BitReader bitArray = new BitReader(csd.length, csd);
        int audioObjectType = bitArray.readBits(5);
        if (audioObjectType == 31) {
            int extensionAudioObjectType = bitArray.readBits(6);
            audioObjectType = 32 + extensionAudioObjectType;
        }
        int sampleRate = readSamplingFrequency(bitArray);
        int channelConfiguration = bitArray.readBits(4);
        // Built from the first object type, so type 2 gives "mp4a.40.2" even when the extension
        // branch runs.
        String codecs = TextConcat.concat("mp4a.40.", audioObjectType);
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSamplingFrequency(bitArray);
            int audioObjectType2 = bitArray.readBits(5);
            if (audioObjectType2 == 31) {
                int extensionAudioObjectType = bitArray.readBits(6);
                audioObjectType2 = 32 + extensionAudioObjectType;
            }
            if (audioObjectType2 == 22) {
                channelConfiguration = bitArray.readBits(4);
            }
        }
        // A 4-bit value is always within the 16-entry table.
        int channelCount = channelConfigs[channelConfiguration];
        if (channelCount == -1) {
            throw ParserException.createForMalformedContainer(null, null);
        }
        return new AacConfig(sampleRate, channelCount, codecs);
    }

    public static int readSamplingFrequency(BitReader bitArray) throws ParserException {
        // Index 15 means an explicit 24-bit frequency follows, which needs at least 24 bits left.
        // Indices 13 and 14 are rejected, and 0 to 12 come from sampleRates.
        int frequencyIndex = bitArray.readBits(4);
        int samplingFrequency;
        if (frequencyIndex == 15) {
            if (bitArray.bitsLeft() < 24) {
                throw ParserException.createForMalformedContainer("AAC header insufficient data", null);
            }
            samplingFrequency = bitArray.readBits(24);
        } else {
            if (frequencyIndex >= 13) {
                throw ParserException.createForMalformedContainer("AAC header wrong Sampling Frequency Index", null);
            }
            samplingFrequency = sampleRates[frequencyIndex];
        }
        return samplingFrequency;
    }
}
