/*
 * Maps each character to a new code point by subtracting the key plus the character's position
 * from its offset, then converting back through the same range operation.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

public class SubtractDecoder extends DecoderBase {
    public static int guard = 79;
    public static int modulus = 2;
    public static int counter = 1;

    public static int five() {
        return 5;
    }

    @Override
    public String decode(String input, char subtrahend) {
        int[] chars = new int[input.length()];
        CharSequenceReader reader = new CharSequenceReader(input);
        int i = guard;
        // With guard 79 and counter 1, 79 * 80 is even, so neither this check nor the one after
        // the loop alters the fields.
        if (i * (counter + i) % modulus != 0) {
            guard = five();
            counter = 72;
        }
        int index = 0;
        while (reader.hasNext()) {
            int original = reader.nextChar();
            CharOp charOp = CharOp.forCode(original);
            // Example: offset 50, subtrahend 5 and index 3 give 50 - 8 = 42.
            chars[index] = charOp.apply(charOp.getOffset(original) - (index + subtrahend));
            index++;
        }
        String result = new String(chars, 0, index);
        int i2 = guard;
        if (i2 * (counter + i2) % modulus != 0) {
            guard = 2;
            counter = 51;
        }
        return result;
    }
}
