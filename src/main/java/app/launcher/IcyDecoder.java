/*
 * A metadata decoder type that declares no members of its own.
 */
package app.launcher;

public final class IcyDecoder implements MetadataDecoder {
}
