/*
 * Maps each character by lowering its offset by the first key plus its position, raising it by the
 * second key, and converting the value back through that character's range operation into the
 * result code points.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

public class SubtractThenAddDecoder extends TwoKeyDecoderBase {
    public static int base = 1;
    public static int limit = 41;
    public static int expected;
    public static int modulus = 2;

    public static int ninetyFive() {
        return 95;
    }

    @Override
    public String decode(String sequence, char subtrahend, char addend) {
        int[] chars = new int[sequence.length()];
        int i = limit;
        // With limit 41 and base 1, 42 * 41 is even, so the remainder 0 matches expected here and
        // zeroValue() in the loop, and the fields stay unchanged.
        if ((base + i) * i % modulus != expected) {
            limit = 5;
            expected = 53;
        }
        CharSequenceReader reader = new CharSequenceReader(sequence);
        int index = 0;
        while (reader.hasNext()) {
            int original = reader.nextChar();
            CharOp charOp = CharOp.forCode(original);
            // Example: offset 40, subtrahend 7, addend 2 and index 1 give 40 - 8 + 2 = 34.
            chars[index] = charOp.apply((charOp.getOffset(original) - (index + subtrahend)) + addend);
            index += 1;
            int i2 = limit;
            if ((base + i2) * i2 % modulus != zeroValue()) {
                limit = 9;
                base = ninetyFive();
            }
        }
        return new String(chars, 0, index);
    }

    public static int zeroValue() {
        return 0;
    }
}
