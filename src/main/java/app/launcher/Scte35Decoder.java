/*
 * A MetadataDecoder that declares no fields or methods of its own.
 */
package app.launcher;

public final class Scte35Decoder implements MetadataDecoder {
}
