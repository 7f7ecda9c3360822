/*
 * Instances are told apart only by the int kind, which picks the branch taken in the shared
 * interface methods (container creation, JSON point reading, executor lookup, MIME checks). Static
 * helpers cover decoding Base64 or hex text into ByteSequence values, flattening an exception and
 * its causes into one message, a lazily created AppServices singleton, reveal and fade-in
 * animations, and toasts. The media methods route a track's MIME type to a subtitle parser, a
 * metadata decoder or a cue type. The three MIME switches and isKnownMimeType must list the same
 * types, or a format reported as known will throw when a parser or decoder is created.
 */
package app.launcher;

import android.animation.Animator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import bitpit.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Executor;

public class MediaHelpers implements ContainerFactory, BuilderFactory, ChunkIterator, MessageInfoFactory, SupportCheck, Shutdownable, ValueParser, ComponentFactory, DecoderFactory, ValueSupplier {
    /**
     * volatile so that the unlocked first read in getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile AppServices cachedInstance;
    public static final KindHelpers ZERO_TYPE = new KindHelpers(0);
    /**
     * Besides being a kind-2 instance, this object is the monitor that getInstance locks on.
     */
    public static final MediaHelpers TWO_TYPE = new MediaHelpers(2);
    public static final MediaHelpers THREE_TYPE = new MediaHelpers(3);
    public static final MediaHelpers FOUR_TYPE = new MediaHelpers(4);
    public static final MediaHelpers SIX_TYPE = new MediaHelpers(6);
    public static final MediaHelpers SEVEN_TYPE = new MediaHelpers(7);
    public static final MediaHelpers EIGHT_TYPE = new MediaHelpers(8);
    public static final MediaHelpers NINE_TYPE = new MediaHelpers(9);
    public static final MediaHelpers TEN_TYPE = new MediaHelpers(10);
    public static final MediaHelpers ELEVEN_TYPE = new MediaHelpers(11);
    public static final MediaHelpers TWELVE_TYPE = new MediaHelpers(12);
    public static final MediaHelpers THIRTEEN_TYPE = new MediaHelpers(13);
    public static final MediaHelpers FOURTEEN_TYPE = new MediaHelpers(14);
    // Selects which behaviour the shared interface methods use.
    public final int kind;

    public MediaHelpers(int kind)
    {
        this.kind = kind;
    }

    public static void showNotAvailableToast(Context ctx) {
        MiscUtils.showToast(ctx, R.string.error_app_not_available, ctx, Toast.LENGTH_SHORT);
    }

    /**
     * Accepts both the standard (+ /) and URL-safe (- _) alphabets and skips embedded whitespace;
     * returns null on any other character or on a dangling single digit.
     */
    public static ByteSequence decodeBase64(String str) {
        byte[] result;
        int digit;
        byte[] alphabet = Base64Codec.ALPHABET;
        int length = str.length();
        // Trailing padding and whitespace are dropped first, so the output size below counts only
        // real digits.
        while (true) {
            if (length <= 0) {
                break;
            }
            char last = str.charAt(length - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
            length--;
        }
        // The long arithmetic avoids int overflow on very long input; the size is floored, so 6
        // digits give 36 / 8 = 4 bytes.
        byte[] out = new byte[(int) ((length * 6L) / 8L)];
        int pos = 0;
        int digitCount = 0;
        int buffer = 0;
        int outIndex = 0;
        while (true) {
            if (pos < length) {
                char c = str.charAt(pos);
                // Maps A-Z to 0-25; below, 'a' - 'G' gives 26 for 'a', and '0' + 4 gives 52.
                if (65 <= c && c < 91) {
                    digit = c - 'A';
                } else {
                    if (97 <= c && c < 123) {
                        digit = c - 'G';
                    } else {
                        if (48 <= c && c < 58) {
                            digit = c + 4;
                        } else {
                            if (c != '+' && c != '-') {
                                if (c != '/' && c != '_') {
                                    if (c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                                        result = null;
                                        break;
                                    }
                                    // whitespace inside the input is skipped
                                    pos++;
                                    continue;
                                } else {
                                    digit = 63;
                                }
                            } else {
                                digit = 62;
                            }
                        }
                    }
                }
                // Each digit adds 6 bits; after every fourth digit the low 24 bits form one group,
                // written out as three bytes, high byte first.
                buffer = (buffer << 6) | digit;
                digitCount++;
                if (digitCount % 4 == 0) {
                    int second = outIndex + 1;
                    out[outIndex] = (byte) (buffer >> 16);
                    int third = second + 1;
                    out[second] = (byte) (buffer >> 8);
                    outIndex = third + 1;
                    out[third] = (byte) buffer;
                }
                pos++;
            } else {
                // Leftover digits: 1 gives only 6 bits, which cannot form a byte, so the input is
                // rejected; 2 gives one byte and 3 gives two. Example: "QQ==" trims to "QQ",
                // buffer = 16 << 6 | 16 = 1040, and (1040 << 12) >> 16 = 65, one byte.
                int remainder = digitCount % 4;
                if (remainder == 1) {
                    result = null;
                    break;
                }
                if (remainder != 2) {
                    if (remainder == 3) {
                        int shifted = buffer << 6;
                        int next = outIndex + 1;
                        out[outIndex] = (byte) (shifted >> 16);
                        outIndex = next + 1;
                        out[next] = (byte) (shifted >> 8);
                    }
                } else {
                    out[outIndex] = (byte) ((buffer << 12) >> 16);
                    outIndex++;
                }
                // Whitespace inside the input makes the estimated size too large, so the array is
                // trimmed to the bytes actually written.
                result = outIndex == out.length ? out : Arrays.copyOf(out, outIndex);
                break;
            }
        }
        if (result != null) {
            return new ByteSequence(result);
        }
        return null;
    }

    /**
     * Flag bit 2 discards the given builder and starts a new one. Flag bit 4 prefixes the class's
     * simple name, except for a plain RuntimeException. Causes are appended recursively with bit 4
     * set, so every cause shows its class, e.g. "boom; Cause: IOException(disk)".
     */
    public static StringBuilder appendExceptionMessage(Exception exc, StringBuilder sb, int flags) {
        if ((flags & 2) != 0) {
            sb = new StringBuilder();
        }
        if ((flags & 4) == 0 || exc.getClass() == RuntimeException.class) {
            String message = exc.getMessage();
            if (message == null) {
                message = "w/o msg";
            }
            sb.append(message);
        } else {
            sb.append(exc.getClass().getSimpleName());
            sb.append('(');
            String message = exc.getMessage();
            if (message == null) {
                message = "w/o msg";
            }
            sb.append(message);
            sb.append(')');
        }
        Throwable cause = exc.getCause();
        if (cause instanceof Exception) {
            sb.append("; Cause: ");
            appendExceptionMessage((Exception) cause, sb, 4);
        }
        return sb;
    }

    public static ByteSequence fromString(String str) {
        // The source string is stored with its bytes, so later reads of the text can reuse it.
        ByteSequence byteSequence = new ByteSequence(str.getBytes(Charsets.DEFAULT_CHARSET));
        byteSequence.cachedUtf8 = str;
        return byteSequence;
    }

    public static ByteSequence decodeHex(String str) {
        // Only even lengths are accepted, because each byte needs two digits.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Unexpected hex string: " + str);
        }
        byte[] bytes = new byte[str.length() / 2];
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            // The first digit of each pair is the high nibble: "4f" gives (4 << 4) + 15 = 79.
            bytes[i] = (byte) (HexDigits.valueOf(str.charAt(i2 + 1)) + (HexDigits.valueOf(str.charAt(i2)) << 4));
        }
        return new ByteSequence(bytes);
    }

    public static ByteSequence copyFromBytes(byte[] bytes) {
        int length = bytes.length;
        RangeChecks.checkOffsetAndCount(bytes.length, 0, length);
        Checks.checkEndIndex(length, bytes.length);
        // A copy is taken, so later writes to the caller's array do not change the returned
        // sequence.
        byte[] copy = Arrays.copyOfRange(bytes, 0, length);
        return new ByteSequence(copy);
    }

    public static void showUnknownErrorToast(Context ctx) {
        MiscUtils.showToast(ctx, R.string.error_unknown, ctx, Toast.LENGTH_SHORT);
    }

    /**
     * Double-checked locking: the second read inside the lock stops two racing threads from both
     * creating the services.
     */
    public static final AppServices getInstance(Context ctx) {
        AppServices instance = cachedInstance;
        if (instance == null) {
            synchronized (TWO_TYPE) {
                instance = cachedInstance;
                if (instance == null) {
                    ctx.getApplicationContext();
                    AppServices created = AppServicesFactory.create(ctx);
                    cachedInstance = created;
                    instance = created;
                }
            }
        }
        return instance;
    }

    /**
     * The radius is the distance from the centre to the farthest view corner, so the circle ends
     * up covering the whole view. Example: a 100x50 view revealed from (10,10) gives corner
     * distances 14.1, 90.6, 41.2 and 98.5, so the radius is 98.5.
     */
    public static Animator createRevealAnimator(View view, int centerX, int centerY) {
        double dx = centerX - view.getWidth();
        double dy = centerY - view.getHeight();
        double[] distances = {Math.hypot(centerX, centerY), Math.hypot(dx, centerY), Math.hypot(centerX, dy), Math.hypot(dx, dy)};
        double radius = distances[0];
        // The loop raises the radius to the largest corner distance it visits after the first.
        IntStepIterator it = new IntStepRange(1, 3, 1).iterator();
        while (it.hasNext) {
            radius = Math.max(radius, distances[it.nextInt()]);
        }
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, 0.0f, (float) radius);
    }

    /**
     * The view starts transparent and shifted down by 30% of its height, then fades in while
     * sliding back to place over one second.
     */
    public static ViewPropertyAnimator animateFadeIn(View view) {
        view.setTranslationY(view.getHeight() * 0.3f);
        view.setAlpha(0.0f);
        ViewPropertyAnimator animator = view.animate().alpha(1.0f).translationY(0.0f);
        animator.setDuration(1000L);
        animator.setInterpolator(Interpolators.DEFAULT);
        return animator;
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public Object createContainer() {
        // Kind 19 gets an insertion-ordered map; every other kind gets a list.
        switch (this.kind) {
            case 19:
                return new LinkedHashMap();
            default:
                return new ArrayList();
        }
    }

    @Override
    public ConfigBuilder createDefaultBuilder() {
        return new DefaultConfigBuilder(false);
    }

    /**
     * Null or unlisted MIME types throw. The eight types accepted here match those in
     * createSubtitleParser and the default branch of isKnownMimeType.
     */
    public int getSubtitleCueType(TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                    return 2;
                case "text/vtt":
                    return 1;
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringUtils.concat("Unsupported MIME type: ", mimeType));
    }

    @Override
    public boolean supportsMessageType(Class cls) {
        return LiteMessage.class.isAssignableFrom(cls);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    /**
     * Handles the same five types as the kind-9 branch of isKnownMimeType; a null or other type
     * throws.
     */
    public MetadataDecoder createMetadataDecoder(TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TypedMetadataDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/id3":
                    return new TypedMetadataDecoder(2);
                case "application/x-emsg":
                    return new TypedMetadataDecoder(1);
                case "application/x-scte35":
                    return new Scte35Decoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringUtils.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    @Override
    public MessageInfo getMessageInfo(Class cls) {
        // Any failure while getting the info from the type's default instance is wrapped with the
        // class name; classes that are not LiteMessage are rejected, the same as
        // supportsMessageType.
        if (LiteMessage.class.isAssignableFrom(cls)) {
            try {
                return (MessageInfo) LiteMessage.defaultInstanceFor(cls.asSubclass(LiteMessage.class)).invokeMethod(3);
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + cls.getName(), e);
            }
        }
        throw new IllegalArgumentException("Unsupported message type: " + cls.getName());
    }

    public SubtitleParser createSubtitleParser(TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            // Only the DVB, tx3g and SSA parsers receive the format's initialization data.
            List list = format.initializationData;
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbParser(list);
                case "application/pgs":
                    return new PgsParser(11);
                case "application/x-mp4-vtt":
                    return new Mp4WebvttParser(22);
                case "text/vtt":
                    return new WebvttParser(15);
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(list);
                case "text/x-ssa":
                    return new SsaParser(list);
                case "application/x-subrip":
                    return new SubripParser();
                case "application/ttml+xml":
                    return new TtmlParser();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(StringUtils.concat("Unsupported MIME type: ", mimeType));
    }

    @Override
    public Object readPoint(JsonReader reader, float scale) {
        // Kind 10 returns a PointF in scaled units. Every other kind returns a ScalePair with
        // values divided by 100 and then scaled.
        switch (this.kind) {
            case 10:
                int token = reader.peek();
                if (token == 1) {
                    return PointParsers.jsonToPoint(reader, scale);
                }
                if (token == 3) {
                    return PointParsers.jsonToPoint(reader, scale);
                }
                // Reads two numbers as x and y, then skips any further values so the reader ends
                // up after the last element.
                if (token == 7) {
                    PointF pointF = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    return pointF;
                }
                throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(MiscUtils.tokenName(token)));
            default:
                int token2 = reader.peek();
                // The array is opened and closed here only when the peek shows one; otherwise the
                // two numbers are read in place.
                if (token2 == 1) {
                    reader.beginArray();
                }
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                if (token2 == 1) {
                    reader.endArray();
                }
                // Example: [50, 200] with scale 2 gives (1.0, 4.0).
                return new ScalePair((x / 100.0f) * scale, (y / 100.0f) * scale);
        }
    }

    /**
     * This instance acts as an empty iterator: next always reports false, and both position
     * getters throw.
     */
    @Override
    public long getCurrentStart() {
        throw new NoSuchElementException();
    }

    @Override
    public Object get() {
        return SharedValues.DEFAULT;
    }

    /**
     * Scans at most length characters and stops at the first one with a strong direction: 1 for
     * left-to-right or its embedding or override, 0 for right-to-left, Arabic or their embedding
     * or override. Neutral characters leave 2 and the scan continues, so "12abc" returns 1, and
     * empty or fully neutral text returns 2.
     */
    public int getTextDirection(int length, CharSequence charSequence) {
        int result = 2;
        int index = 0;
        while (index < length && result == 2) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT || directionality == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    result = 0;
                } else {
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            result = 1;
                            break;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            result = 0;
                            break;
                        default:
                            result = 2;
                            break;
                    }
                }
            } else {
                result = 1;
            }
            index++;
        }
        return result;
    }

    @Override
    public Object createExecutor(ComponentContainer container) {
        // Kind 6 resolves the executor registered under the background tag; every other kind uses
        // the blocking tag.
        switch (this.kind) {
            case 6:
                return ExecutorWrappers.wrap((Executor) container.get(new QualifiedKey(BackgroundExecutorTag.class, Executor.class)));
            default:
                return ExecutorWrappers.wrap((Executor) container.get(new QualifiedKey(BlockingExecutorTag.class, Executor.class)));
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public long getCurrentEnd() {
        throw new NoSuchElementException();
    }

    public boolean isKnownMimeType(TrackFormat format) {
        // Both branches compare null-safely, so a format without a MIME type is reported as
        // unknown rather than throwing.
        switch (this.kind) {
            case 9:
                String mimeType = format.mimeType;
                return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
            default:
                String mimeType2 = format.mimeType;
                return Objects.equals(mimeType2, "text/x-ssa") || Objects.equals(mimeType2, "text/vtt") || Objects.equals(mimeType2, "application/x-mp4-vtt") || Objects.equals(mimeType2, "application/x-subrip") || Objects.equals(mimeType2, "application/x-quicktime-tx3g") || Objects.equals(mimeType2, "application/pgs") || Objects.equals(mimeType2, "application/dvbsubs") || Objects.equals(mimeType2, "application/ttml+xml");
        }
    }

    @Override
    public void shutdown() {
    }

    /**
     * Sets kind 18 and rejects null bounds; the bounds themselves are not stored.
     */
    public MediaHelpers(RangeBound start, RangeBound end) {
        this.kind = 18;
        Objects.requireNonNull(start);
        Objects.requireNonNull(end);
        Checks.checkArgument(0.0f <= 0.0f);
    }
}
