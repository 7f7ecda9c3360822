/*
 * Expression function that ignores its arguments and returns a SecureRandom double in [0, 1),
 * creating a fresh generator per call.
 */
package app.launcher;

import java.security.SecureRandom;

public class RandomNumberFunction extends ExpressionFunction {
    @Override
    public BooleanValue evaluate(ExpressionVisitor visitor, FunctionCallPosition functionCallPosition, BooleanValue... args) {
        return visitor.numberValue(new SecureRandom().nextDouble());
    }
}
