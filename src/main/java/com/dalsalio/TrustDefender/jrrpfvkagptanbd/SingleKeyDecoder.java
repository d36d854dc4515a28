package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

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
        int byteIndex;
        int keyAchar;
        int stateFlag;
        int stateFlagCheck;
        int offsetShift;
        int keyAcombined;
        int baseCode;
        CharSequenceReader reader;
        int[] codePoints;
        codePoints = new int[encoded.length()];
        reader = new CharSequenceReader(encoded);
        stateFlag = (getResetValue() + stepValue) * getResetValue();
        stateFlagCheck = stateFlag % divisor;
        if (stateFlagCheck != checkValue) {
            stateValue = getResetValue();
            stateFlagCheck = 0x48;
            checkValue = stateFlagCheck;
        }
        byteIndex = 0;
        while (reader.hasNext()) {
            baseCode = reader.nextChar();
            CharOp range = CharOp.forCode(baseCode);
            offsetShift = range.getOffset(baseCode);
            // Each position is shifted back by twice the key plus its index
            keyAcombined = key + key;
            keyAchar = keyAcombined + byteIndex;
            codePoints[byteIndex] = range.apply(offsetShift - keyAchar);
            ++byteIndex;
            stateFlag = stateValue * (stepValue + stateValue);
            stateFlagCheck = stateFlag % getDivisor();
            if (stateFlagCheck != checkValue) {
                stateValue = 0x53;
                checkValue = getResetValue();
            }
        }
        return new String(codePoints, 0, byteIndex);
    }
}
