/*
 * These Robolectric tests cover media helpers: AudioUtil.parseAacConfig on AAC header bits written
 * by hand, per-MIME dispatch in the subtitle and metadata factories, MetadataRenderer reading from
 * a scripted sample source, and smaller helpers for renderer exceptions, audio attributes and
 * timestamps. The aac helper packs a bit string into bytes and formats the parsed config as rate,
 * channels and codecs. The enabled helper builds a renderer whose source replays a list of steps,
 * so each test states its input as literal bits or steps.
 */
package app.launcher;

import static org.junit.Assert.*;

import android.media.AudioAttributes;
import android.media.MediaCodec;

import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil.DecoderQueryException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private static final MediaHelpers SUBTITLES = MediaHelpers.TWO_TYPE, METADATA = MediaHelpers.NINE_TYPE;
    private static final SampleQueueItem ID3 = new SampleQueueItem("application/id3", null, Long.MAX_VALUE);

    // spaces are skipped
    private static String aac(String bits) throws ParserException {
        bits = bits.replace(" ", "");
        // Bit i sets 0x80 >> (i % 8) in byte i / 8, so bits fill each byte from its top. For
        // example, 13 bits take (13 + 7) / 8 = 2 bytes, and bit 3 becomes 0x10.
        byte[] b = new byte[(bits.length() + 7) / 8];
        for (int i = 0; i < bits.length(); i++) {
            if (bits.charAt(i) == '1') b[i / 8] |= 0x80 >> (i % 8);
        }
        AacConfig c = AudioUtil.parseAacConfig(b);
        return c.sampleRate + " " + c.channelCount + " " + c.codecs;
    }

    @Test
    public void parsesAacConfig() throws Exception {
        // Fields: a 5-bit object type 2, a 4-bit frequency index 4 for 44100 Hz, and a 4-bit
        // channel configuration 2.
        assertEquals("44100 2 mp4a.40.2", aac("00010 0100 0010"));
        // Object type 31 escapes to a 6-bit extension, giving 32 + 3 = 35.
        assertEquals("44100 2 mp4a.40.35", aac("11111 000011 0100 0010"));
        // Frequency index 15 is followed by an explicit 24-bit rate, here 0x003039 = 12345, then
        // channel configuration 1.
        assertEquals("12345 1 mp4a.40.2", aac("00010 1111 000000000011000000111001 0001"));
        // types 5, 29: the second rate wins; inner type 22 re-reads channels
        assertEquals("48000 2 mp4a.40.5", aac("00101 0110 0001 0011 10110 0010"));
        // Type 29 is read the same way, but inner type 2 leaves the channel count at 1.
        assertEquals("48000 1 mp4a.40.29", aac("11101 0110 0001 0011 00010 0010"));
    }

    @Test
    public void rejectsBadHeaders() {
        // Index 15 needs 24 more bits, but only 7 follow.
        assertEquals("AAC header insufficient data", assertThrows(ParserException.class, () -> aac("00010 1111 0000000")).getMessage());
        // Indices 13 and 14 are rejected with the frequency message.
        for (String index : new String[]{"1101", "1110"}) {
            assertEquals("AAC header wrong Sampling Frequency Index", assertThrows(ParserException.class, () -> aac("00010 " + index + " 0010")).getMessage());
        }
        // Channel configuration 8 fails with a ParserException that carries no message.
        assertNull(assertThrows(ParserException.class, () -> aac("00010 0100 1000")).getMessage());
    }

    @Test
    public void dispatchesPerMimeType() {
        List init = Arrays.asList(1);
        // Pairs of MIME type and parser class prefix, read two at a time below.
        String[] subs = ("application/dvbsubs Dvb application/pgs Pgs application/x-mp4-vtt Mp4Webvtt text/vtt Webvtt"
                + " application/x-quicktime-tx3g Tx3g text/x-ssa Ssa application/x-subrip Subrip application/ttml+xml Ttml").split(" ");
        SubtitleParser[] p = new SubtitleParser[8];
        for (int i = 0; i < 8; i++) {
            TrackFormat f = new TrackFormat(subs[2 * i], init);
            p[i] = SUBTITLES.createSubtitleParser(f);
            assertEquals(subs[2 * i + 1] + "Parser", p[i].getClass().getSimpleName());
            // Digit i of this string is the cue type expected for the i-th MIME type.
            assertEquals("22212111".charAt(i) - '0', SUBTITLES.getSubtitleCueType(f));
            assertTrue(SUBTITLES.isKnownMimeType(f) && !METADATA.isKnownMimeType(f));
        }
        assertSame(init, ((SsaParser) p[5]).initializationData);
        assertEquals(11, ((PgsParser) p[1]).type);
        String[] meta = "application/vnd.dvb.ait application/x-icy application/id3 application/x-emsg application/x-scte35".split(" ");
        // Integers are the type of a TypedMetadataDecoder, and classes are for decoders of their
        // own kind. The check below picks whichever applies.
        Object[] decoders = {0, IcyDecoder.class, 2, 1, Scte35Decoder.class};
        for (int i = 0; i < 5; i++) {
            TrackFormat f = new TrackFormat(meta[i], null);
            MetadataDecoder d = METADATA.createMetadataDecoder(f);
            assertEquals(decoders[i], d instanceof TypedMetadataDecoder ? (Object) ((TypedMetadataDecoder) d).type : d.getClass());
            assertTrue(METADATA.isKnownMimeType(f) && !SUBTITLES.isKnownMimeType(f));
        }
    }

    @Test
    public void unknownTypesThrow() {
        TrackFormat none = new TrackFormat(null, null), plain = new TrackFormat("text/plain", null);
        assertEquals("Unsupported MIME type: null", assertThrows(IllegalArgumentException.class, () -> SUBTITLES.getSubtitleCueType(none)).getMessage());
        assertEquals("Unsupported MIME type: text/plain", assertThrows(IllegalArgumentException.class, () -> SUBTITLES.createSubtitleParser(plain)).getMessage());
        assertEquals("Attempted to create decoder for unsupported MIME type: null", assertThrows(IllegalArgumentException.class, () -> METADATA.createMetadataDecoder(none)).getMessage());
        assertFalse(SUBTITLES.isKnownMimeType(plain) || METADATA.isKnownMimeType(none));
    }

    // steps: a format (-5), a sample time (-4), null for end of stream
    private static MetadataRenderer enabled(Object... steps) {
        // A one-element array lets the lambda advance its position. Once every step is used, the
        // source returns -3.
        int[] next = {0};
        MetadataRenderer r = new MetadataRenderer(0);
        r.enable(new SampleQueueItem[]{ID3}, (holder, buffer, flags) -> {
            if (next[0] == steps.length) return -3;
            Object step = steps[next[0]++];
            if (step instanceof SampleQueueItem) {
                holder.value = step;
                return -5;
            }
            // A null step sets only the end-of-stream flag and leaves timeUs unchanged.
            buffer.flags = step == null ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
            if (step != null) buffer.timeUs = (Long) step;
            return -4;
        }, 0, 5000, null);
        return r;
    }

    @Test
    public void rendererReadsSource() {
        MetadataRenderer r = enabled(1000L, 200L, new SampleQueueItem("application/x-emsg", null, 100));
        // One render reads all three steps. The last read position keeps the higher time, 1000 +
        // 5000 = 6000, while the buffer holds the later sample, 200 + 5000 = 5200. The emsg format
        // selects decoder type 1.
        r.render(0, 0);
        // emsg offset 100 rebuilt as 5100
        assertEquals("6000 5200 5100 1", r.lastReadPositionUs + " " + r.buffer.timeUs + " "
                + ((SampleQueueItem) r.formatBuffer.value).subsampleOffsetUs + " " + ((TypedMetadataDecoder) r.decoder).type);
    }

    @Test
    public void enableSeedsOnceAndStreamEnds() {
        MetadataRenderer r = enabled(ID3, null, null);
        // The second enable passes position 20 and offset 0, yet lastReadPositionUs stays 0.
        r.enable(r.streams, r.stream, 20, 0, null);
        assertEquals(0, r.lastReadPositionUs);
        // no offset: passed on as read
        assertEquals(-5, r.readSource(r.formatBuffer, r.buffer, 0));
        assertSame(ID3, r.formatBuffer.value);
        assertEquals(-3, r.readSource(r.formatBuffer, r.buffer, 0));
        assertTrue(r.isFirstRead());
        // With streamEnded set, a single render call is enough for isEnded to hold.
        r.streamEnded = true;
        r.render(0, 0);
        assertTrue(r.isEnded());
    }

    @Test
    public void rendererExceptions() {
        int[] inner = new int[1];
        MetadataRenderer r = new MetadataRenderer(0) {
            @Override
            public int supportsFormat(SampleQueueItem format) {
                // A call made from inside supportsFormat reports support 4, the media3 value for a
                // handled format, while the outer call below reports 1.
                inner[0] = createRendererException(null, format, true, 1).rendererFormatSupport;
                return 8 | super.supportsFormat(format);
            }
        };
        ExoPlaybackException e = r.createRendererException(null, new SampleQueueItem("text/plain", null, 0), true, 7);
        assertEquals(4, inner[0]);
        assertEquals(1, e.rendererFormatSupport);
        e = r.createDecoderException(new DecoderQueryException(), null);
        // A decoder query failure gives media3 error code 4002, decoder query failed, and is not
        // recoverable.
        assertEquals("4 4002 false", e.rendererFormatSupport + " " + e.errorCode + " " + e.isRecoverable);
    }

    @Test
    public void initializeOnlyInStateZero() {
        MetadataRenderer r = new MetadataRenderer(0);
        r.formatBuffer.value = ID3;
        r.initialize();
        assertNull(r.formatBuffer.value);
        r.rendererState = 1;
        assertThrows(IllegalStateException.class, r::initialize);
    }

    @Test
    public void audioConfigBuildsAttributes() {
        AudioAttributes a = (AudioAttributes) new VariantHolder(new AudioConfig()).payload;
        // In platform constants this is usage media, content type unknown, capture allowed by all,
        // and automatic spatialization.
        assertEquals("1 0 1 0", a.getUsage() + " " + a.getContentType() + " " + a.getAllowedCapturePolicy() + " " + a.getSpatializationBehavior());
    }

    @Test
    public void updateTimestamp() {
        Tag tag = new Tag();
        VariantHolder holder = new VariantHolder(0, tag);
        // Clock is static state, so the test sets both fields before each call to control what
        // updateTimestamp reads.
        Clock.hasTime = false;
        holder.updateTimestamp();
        // Without a time, the tag gets Long.MIN_VALUE + 1 and is marked refreshed.
        assertEquals(Long.MIN_VALUE + 1 + " true", tag.timestamp + " " + tag.refreshed);
        Clock.hasTime = true;
        Clock.time = 123;
        holder.updateTimestamp();
        assertEquals(123, tag.timestamp);
    }
}
