/*
 * Declares a formula evaluator that exposes its variables and parameter slots, checks boolean
 * arguments against a context, and evaluates a node to a boolean value.
 */
package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.util.List;

public interface FormulaEvaluator {
    List<FormulaVariable> getVariables();
    boolean isEmpty();
    boolean isParameterSet(int paramIndex);
    int size();
    void validate(FormulaContext context, BooleanValue... args) throws EvaluationException;
    BooleanValue evaluate(FormulaNode node, FormulaContext context, BooleanValue... args) throws EvaluationException;
}
