package com.ironsource.adqualitysdk.sdk.bridge;

// A comparison: both operands are evaluated, left first; two numbers are compared by value, two texts by the
// text test, anything else by reference. The result is a Boolean.
public abstract class ComparisonExpression extends AdditiveExpression {
    protected ComparisonExpression(Expression left, Expression right, Token token) {
        super(left, right, token);
    }

    // Whether the comparison result (negative, zero or positive) passes.
    public abstract boolean isNonZero(int comparison);

    public abstract boolean isNotSameReference(Object left, Object right);

    public abstract boolean notEquals(String left, String right);

    @Override
    public final ValueWrapper onEvaluate(Environment2 environment, CallbackRequest callbackRequest) {
        Object left = getLeft().evaluate(environment, callbackRequest).getValue();
        Object right = getRight().evaluate(environment, callbackRequest).getValue();
        boolean result;
        if (left instanceof Number && right instanceof Number) {
            result = isNonZero(Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue()));
        } else if (left instanceof String && right instanceof String) {
            result = notEquals((String) left, (String) right);
        } else {
            result = isNotSameReference(left, right);
        }
        return new ValueWrapper(result);
    }
}
