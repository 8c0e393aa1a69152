/*
 * Base for binary expression nodes: it stores the left operand, the right operand and the token,
 * and each subclass supplies only its operator symbol. toString puts brackets around every node,
 * so operands a and b with the symbol + print as (a + b).
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// An expression of two operands and an operator symbol.
public abstract class AdditiveExpression extends Expression {
    private final Expression left;
    private final Expression right;

    protected AdditiveExpression(Expression left, Expression right, Token token) {
        super(token);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        return left;
    }

    public final Expression getRight() {
        return right;
    }

    public abstract String getSymbol();

    @Override
    public String toString() {
        return "(" + left + ' ' + getSymbol() + ' ' + right + ')';
    }
}
