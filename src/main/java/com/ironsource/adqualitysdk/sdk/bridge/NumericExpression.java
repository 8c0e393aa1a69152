/*
 * Evaluates a two-operand script expression: the left operand, then the right, are evaluated,
 * turned into numbers with asNumber, and combined by the subclass's multiply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// An arithmetic expression: both operands are evaluated, left first, and combined as numbers.
public abstract class NumericExpression extends AdditiveExpression {
    protected NumericExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    public abstract Number multiply(Number left, Number right);

    @Override
    public final ValueWrapper onEvaluate(Environment2 environment, CallbackRequest callbackRequest) {
        ValueWrapper left = getLeft().evaluate(environment, callbackRequest);
        ValueWrapper right = getRight().evaluate(environment, callbackRequest);
        // Both operands are evaluated before either is converted, so the right operand's side
        // effects happen even if the left value's conversion fails.
        return new ValueWrapper(multiply(left.asNumber(), right.asNumber()));
    }
}
