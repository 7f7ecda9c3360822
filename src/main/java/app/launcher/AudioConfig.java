package app.launcher;

/**
 * Asks VariantHolder for the audio attributes of media playback.
 */
public class AudioConfig {
}
