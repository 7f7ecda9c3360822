package app.launcher;

import com.google.gson.Gson;
import com.google.gson.Strictness;

/** How values are written as JSON: gson's adapters, null policy (true writes nulls), indent, strictness. */
public final class Settings {
    public final Gson adapters;
    public final boolean policy;
    public final String indent;
    public final Strictness strictness;

    public Settings(Gson adapters, boolean policy, String indent, Strictness strictness) {
        this.adapters = adapters;
        this.policy = policy;
        this.indent = indent;
        this.strictness = strictness;
    }
}
