package app.launcher;

/** Reads the result for a source in a scope. */
public interface Reader {
    Object getResult(Source source, Scope scope);
}
