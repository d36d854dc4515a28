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
    public String decode(String input, char aChar) {
        int[] chars = new int[input.length()];
        CharSequenceReader mI = new CharSequenceReader(input);
        int index = 0;
        while (mI.hasNext()) {
            int original = mI.nextChar();
            CharOp charOp = CharOp.forCode(original);
            int aByte = charOp.apply(charOp.getOffset(original) + aChar + aChar + aChar + index);
            int i = state;
            if (i * (base + i) % modulus != 0) {
                state = 31;
                base = eightyFour();
            }
            chars[index] = aByte;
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
