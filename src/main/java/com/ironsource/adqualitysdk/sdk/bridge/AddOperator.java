/*
 * Implements the addition operator of an expression tree. onEvaluate evaluates the left operand
 * and then the right operand in the given environment. If either value is a String, it joins both
 * values as text; otherwise it adds them as numbers, using Double, Long or Integer arithmetic
 * depending on the operand types. getSymbol returns the operator's text by decoding a
 * two-character constant through the private block decoder, whose cursor lives in the shared
 * BlockDecodeState. The static nextIndex and stateIndex counters are rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

public final class AddOperator extends AdditiveExpression {
    private static int nextIndex = 1;
    private static char key1 = '\u6a63';
    private static char key2 = '\u6e40';
    private static char key3 = '\u5c14';
    private static char key0 = '\uab41';
    private static int stateIndex;

    public AddOperator(final Expression expression, final Expression expression2, final Token token) {
        super(expression, expression2, token);
    }

    @Override
    public final ValueWrapper onEvaluate(final Environment2 environment2, final CallbackRequest callbackRequest) {
        int next = stateIndex + 91;
        nextIndex = next % 128;
        if (next % 2 == 0) {
            ValueWrapper evaluate = this.getLeft().evaluate(environment2, callbackRequest);
            this.getRight().evaluate(environment2, callbackRequest);
            boolean isString = evaluate.getValue() instanceof String;
            throw null;
        }
        // Both operands are evaluated, left first, before any type check, so the side effects of
        // both happen even when the result is a concatenation.
        ValueWrapper evaluate = this.getLeft().evaluate(environment2, callbackRequest);
        ValueWrapper evaluate2 = this.getRight().evaluate(environment2, callbackRequest);
        // Text wins if either side is a String: "a" and 1 give "a1", and 1 and "a" give "1a".
        if (!(evaluate.getValue() instanceof String)) {
            nextIndex = (stateIndex + 97) % 128;
            if (!(evaluate2.getValue() instanceof String)) {
                Number asNumber = evaluate.asNumber();
                Number asNumber2 = evaluate2.asNumber();
                // A Double on either side gives a double sum. Otherwise a Long on either side
                // gives a long sum, and if neither, an int sum. For example, Integer 2 plus Long 3
                // yields Long 5, and 2 plus 1.5 yields Double 3.5.
                if (!(asNumber instanceof Double)) {
                    nextIndex = (stateIndex + 39) % 128;
                    if (!(asNumber2 instanceof Double)) {
                        if (!(asNumber instanceof Long) && !(asNumber2 instanceof Long)) {
                            // Any Number that is neither Double nor Long lands here and is
                            // truncated by intValue, so Float 1.5 plus 1 gives 2. The int sum
                            // wraps on overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                            int intValue = asNumber.intValue();
                            Integer sum = asNumber2.intValue() + intValue;
                            return new ValueWrapper(sum);
                        }
                        long longValue = asNumber.longValue();
                        Long sum = asNumber2.longValue() + longValue;
                        return new ValueWrapper(sum);
                    }
                }
                double doubleValue = asNumber.doubleValue();
                Double sum = asNumber2.doubleValue() + doubleValue;
                return new ValueWrapper(sum);
            }
        }
        String text = new StringBuilder().append(evaluate.getValue()).append(evaluate2.getValue()).toString();
        return new ValueWrapper(text);
    }

    @Override
    public final String getSymbol() {
        stateIndex = (nextIndex + 31) % 128;
        // The length argument is the negated result of MotionEvent.axisFromString on an empty
        // string. Interning makes repeated calls share one String instance.
        final String intern = decrypt("\u5596\uf073", -MotionEvent.axisFromString("")).intern();
        nextIndex = (stateIndex + 111) % 128;
        return intern;
    }

    // Decodes an obfuscated string constant, two characters per block.
    private static String decrypt(final String s, final int n) {
        final char[] array = s != null ? s.toCharArray() : null;
        // Every caller resets the shared BlockDecodeState.index to zero, so the lock keeps
        // concurrent decodes from moving each other's cursor.
        synchronized (BlockDecodeState.lock) {
            final char[] array2 = new char[array.length];
            BlockDecodeState.index = 0;
            final char[] array3 = new char[2];
            while (true) {
                int index = BlockDecodeState.index;
                // Input is consumed two characters at a time, and the output is cut to n
                // characters, so n must not exceed the input length.
                if (index >= array.length) {
                    return new String(array2, 0, n);
                }
                array3[0] = array[index];
                index++;
                array3[1] = array[index];
                int sum = 58224;
                // Each of the sixteen rounds reverses two mixing steps that use the key characters
                // and a running sum. The sum starts at 58224 and drops by 40503 per round, and the
                // char casts keep every value to 16 bits.
                for (int round = 0; round < 16; round++) {
                    char second = array3[1];
                    char first = array3[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    array3[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                    array3[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int position = BlockDecodeState.index;
                array2[position] = array3[0];
                array2[position + 1] = array3[1];
                BlockDecodeState.index = position + 2;
            }
        }
    }
}
