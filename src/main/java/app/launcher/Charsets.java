/*
 * Fixes UTF-8 as the app's charset, whatever the platform default.
 */
package app.launcher;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
