/*
 * Wraps gson's streaming reader so its steps can be called without declaring a checked exception.
 * Each public method hands its step to call, so the same exception rules hold for all of them.
 */
package app.launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Callable;

/**
 * Reads JSON through gson's reader. peek() gives the token kind as 1 + its JsonToken ordinal:
 * 1 begin array, 3 begin object, 7 number. IOException is rethrown as UncheckedIOException.
 */
public final class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(java.io.Reader reader) {
        in = new com.google.gson.stream.JsonReader(reader);
    }

    /**
     * Runs one reader step. Void steps return null from their lambda so that they fit Callable.
     */
    private static <T> T call(Callable<T> step) {
        try {
            return step.call();
        } catch (RuntimeException e) {
            // Rethrown as is, so gson's own unchecked errors, such as IllegalStateException on an
            // unexpected token, are not wrapped.
            throw e;
        } catch (Exception e) {
            throw new UncheckedIOException((IOException) e);
        }
    }

    public int peek() {
        // The kinds are one-based. MiscUtils.tokenName subtracts one to turn a kind back into the
        // JsonToken name.
        return call(() -> in.peek().ordinal() + 1);
    }

    public double nextDouble() {
        return call(in::nextDouble);
    }

    public String nextName() {
        return call(in::nextName);
    }

    public boolean hasNext() {
        return call(in::hasNext);
    }

    public void skipValue() {
        call(() -> { in.skipValue(); return null; });
    }

    public void beginArray() {
        call(() -> { in.beginArray(); return null; });
    }

    public void endArray() {
        call(() -> { in.endArray(); return null; });
    }

    public void beginObject() {
        call(() -> { in.beginObject(); return null; });
    }

    public void endObject() {
        call(() -> { in.endObject(); return null; });
    }
}
