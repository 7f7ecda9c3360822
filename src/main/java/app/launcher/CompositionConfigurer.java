package app.launcher;

/**
 * Adds the primitives of a haptic effect to a builder.
 */
public interface CompositionConfigurer {
    void configure(CompositionBuilder builder);
}
