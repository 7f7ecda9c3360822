package app.launcher;

/** A variable a formula uses. */
public class FormulaVariable {
}
