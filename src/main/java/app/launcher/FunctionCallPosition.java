package app.launcher;

/** Where a function call stands in a formula. */
public class FunctionCallPosition {
}
