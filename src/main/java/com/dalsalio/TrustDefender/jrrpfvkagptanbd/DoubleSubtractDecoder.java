/*
 * Turns each input character into an output code point by taking its offset, subtracting the first
 * key, its position and the second key, and passing that value back through the operation chosen
 * for that character.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

public class DoubleSubtractDecoder extends TwoKeyDecoderBase {
    public static int base = 1;
    public static int state = 89;
    public static int expected;
    public static int modulus = 2;

    public static int sixtyTwo() {
        return 62;
    }

    @Override
    public String decode(String input, char firstKey, char secondKey) {
        int[] chars = new int[input.length()];
        CharSequenceReader reader = new CharSequenceReader(input);
        int index = 0;
        while (reader.hasNext()) {
            int original = reader.nextChar();
            CharOp charOp = CharOp.forCode(original);
            // Example: offset 100, firstKey 10, secondKey 3 and index 2 give 100 - 12 - 3 = 85;
            // the chars widen to int, so the subtraction does not wrap at char width.
            int decoded = charOp.apply((charOp.getOffset(original) - (firstKey + index)) - secondKey);
            int i = state;
            int i2 = base;
            int i3 = modulus;
            // With the initial state 89 and base 1, 90 * 89 is even, so both remainders are 0 and
            // neither block changes the fields.
            if ((i + i2) * i % i3 != expected) {
                state = 30;
                expected = 22;
            }
            // Uses the values read before the branch above
            if (i * (i2 + i) % i3 != 0) {
                state = 69;
                base = sixtyTwo();
            }
            chars[index] = decoded;
            index++;
        }
        return new String(chars, 0, index);
    }
}
