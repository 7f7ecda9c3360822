package app.launcher;

/**
 * A metadata decoder, picked per MIME type by MediaHelpers.createMetadataDecoder.
 */
public interface MetadataDecoder {
}
