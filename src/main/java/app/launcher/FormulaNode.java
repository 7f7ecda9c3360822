package app.launcher;

/** A node of a parsed formula. */
public class FormulaNode {
}
