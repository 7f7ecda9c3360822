package app.launcher;

/**
 * Decoder shared by several metadata formats; type tells which one (0 AIT, 1 emsg, 2 ID3).
 */
public final class TypedMetadataDecoder implements MetadataDecoder {
    public final int type;

    public TypedMetadataDecoder(int type) {
        this.type = type;
    }
}
