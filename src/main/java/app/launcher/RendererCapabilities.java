package app.launcher;

/**
 * What a renderer can handle; NONE is the starting value.
 */
public class RendererCapabilities {
    public static final RendererCapabilities NONE = new RendererCapabilities();
}
