/*
 * Maps each character by adding three times the key plus the character's position to its offset,
 * then converting back through the operation chosen for that character's range.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

public class TripleAddDecoder extends DecoderBase {
    public static int base = 1;
    public static int expected;
    public static int state = 33;
    public static int modulus = 2;

    public static int eightyFour() {
        return 84;
    }

    @Override
    public String decode(String input, char key) {
        int[] chars = new int[input.length()];
        CharSequenceReader reader = new CharSequenceReader(input);
        int index = 0;
        while (reader.hasNext()) {
            int original = reader.nextChar();
            CharOp charOp = CharOp.forCode(original);
            // Example: offset 10, key 4 and index 2 give 10 + 12 + 2 = 24.
            int decoded = charOp.apply(charOp.getOffset(original) + key + key + key + index);
            int i = state;
            // With state 33 and base 1, 33 * 34 is even, so both checks in the loop leave the
            // fields as they are.
            if (i * (base + i) % modulus != 0) {
                state = 31;
                base = eightyFour();
            }
            chars[index] = decoded;
            index++;
            int i2 = state;
            if ((base + i2) * i2 % modulus != expected) {
                state = eightyFour();
                expected = 29;
            }
        }
        return new String(chars, 0, index);
    }
}
