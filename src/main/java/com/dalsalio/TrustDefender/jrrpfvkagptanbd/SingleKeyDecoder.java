package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

/**
 * Decodes a string with one char key. Each value read from CharSequenceReader goes to the CharOp
 * for its range and is turned into a position. That position is shifted back by twice the key plus
 * its index, then mapped into the same range.
 */
public class SingleKeyDecoder
        extends DecoderBase {
    public static int divisor = 2;
    public static int checkValue;
    public static int stateValue = 97;
    public static int stepValue = 1;

    public static int getDivisor() {
        return 2;
    }

    public static int getResetValue() {
        return 0x48;
    }

    @Override
    public String decode(String encoded, char key) {
        int stateFlag;
        int stateFlagCheck;
        int[] codePoints = new int[encoded.length()];
        CharSequenceReader reader = new CharSequenceReader(encoded);
        stateFlag = (getResetValue() + stepValue) * getResetValue();
        stateFlagCheck = stateFlag % divisor;
        if (stateFlagCheck != checkValue) {
            stateValue = getResetValue();
            stateFlagCheck = 0x48;
            checkValue = stateFlagCheck;
        }
        int index = 0;
        while (reader.hasNext()) {
            int baseCode = reader.nextChar();
            CharOp range = CharOp.forCode(baseCode);
            int offsetShift = range.getOffset(baseCode);
            // Each position is shifted back by twice the key plus its index
            codePoints[index] = range.apply(offsetShift - (key + key + index));
            // If CharOp.forCode chose ModularRange for 300, key 10 at index 0 gives 173 - 20 =
            // 153, and apply returns 280.
            ++index;
            stateFlag = stateValue * (stepValue + stateValue);
            stateFlagCheck = stateFlag % getDivisor();
            if (stateFlagCheck != checkValue) {
                stateValue = 0x53;
                checkValue = getResetValue();
            }
        }
        // The array is sized by encoded.length(), but only the first index values become the
        // string, each taken as a code point.
        return new String(codePoints, 0, index);
    }
}
