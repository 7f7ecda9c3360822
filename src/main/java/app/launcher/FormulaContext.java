package app.launcher;

/** What a formula is evaluated with. */
public class FormulaContext {
}
