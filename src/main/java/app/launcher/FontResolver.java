package app.launcher;

/**
 * Turns a text run into the run that draws it with the right font.
 */
public interface FontResolver {
    FontRun resolve(FontRun run);
}
