package app.launcher;

/** Settings a conversion runs with. */
public class ConvertContext {
}
