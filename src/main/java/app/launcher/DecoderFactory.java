package app.launcher;

/** Marks the kinds that make decoders and parsers by MIME type. */
public interface DecoderFactory {
}
