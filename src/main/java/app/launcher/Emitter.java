/*
 * Serializes values to a writer as JSON through one JsonWriter set up for null output, indent and
 * strictness; finish flushes the writer.
 */
package app.launcher;

import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Writes values as JSON to out with gson's adapters for their classes. */
public final class Emitter {
    public final java.io.Writer out;
    private final Gson adapters;
    private final JsonWriter json;

    public Emitter(java.io.Writer out, Gson adapters, boolean policy, String indent, Strictness strictness) {
        this.out = out;
        this.adapters = adapters;
        json = new JsonWriter(out);
        json.setSerializeNulls(policy);
        json.setIndent(indent);
        json.setStrictness(strictness);
    }

    @SuppressWarnings("unchecked")
    public void write(Object value) throws IOException {
        // A null value has no class, so it is written with the Object adapter.
        adapters.getAdapter((Class<Object>) (value == null ? Object.class : value.getClass())).write(json, value);
    }

    public void finish() throws IOException {
        json.flush();
    }
}
