package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.charcodec.CharSequenceReader;

/**
 * Decodes a string with two char keys. Each value read from CharSequenceReader is turned into a
 * position by the CharOp covering it. That position is shifted by the first key plus its index
 * minus the second key, then mapped back into the same range. Equal keys leave a shift of just the
 * index.
 */
public class TripleKeyDecoder
        extends TwoKeyDecoderBase {
    public static int checkValue = 2;
    public static int stateValue = 97;
    public static int stepValue = 1;

    @Override
    public String decode(String encoded, char firstKey, char secondKey) {
        int[] result = new int[encoded.length()];
        int stateValueInternal = stateValue;
        int stateProduct = stateValueInternal * (stepValue + stateValueInternal);
        int checkRemainder = stateProduct % checkValue;
        if (checkRemainder != 0) {
            stateValue = 1;
            stateProduct = 62;
            stepValue = stateProduct;
        }
        CharSequenceReader reader = new CharSequenceReader(encoded);
        int index = 0;
        while (reader.hasNext()) {
            int currentCode = reader.nextChar();
            CharOp currentRange = CharOp.forCode(currentCode);
            int offsetCode = currentRange.getOffset(currentCode);
            int stateCheck = stateValue;
            int stateSum = stateCheck * (stateCheck + stepValue);
            int stateRemainder = stateSum % checkValue;
            if (stateRemainder != 0) {
                stateValue = 28;
                stepValue = 29;
            }
            // Shift by the first key plus the index, minus the second key
            result[index] = currentRange.apply(offsetCode + (firstKey + index - secondKey));
            ++index;
        }

        return new String(result, 0, index);
    }
}
