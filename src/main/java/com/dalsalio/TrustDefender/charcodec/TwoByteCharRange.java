/*
 * Maps zero and 0x80..0x7FF to positions. Zero stays zero and 0x80..0x7FF become 1..0x780, giving
 * 0x781 positions. toRangeIndex wraps any int modulo 0x781, sends a zero remainder back to value
 * zero, and adds 0x7F to everything else, so shifted positions cycle through the same 0x781
 * values. The guard fields are static and shared, and their checks only reassign those fields.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Class for two byte character range.
 */
public final class TwoByteCharRange extends CharRange {
    public static int unityValue() {
        return 1;
    }

    public static int twoValue() {
        return 2;
    }

    /* For two byte character range guard value; these do not affect the returned values */
    public static int guardA = 9;

    public static int guardB = 1;

    public static int guardC = 2;

    public static int guardD;

    public static int guardValue65() {
        return 65;
    }

    private static final int TWO_BYTE_SIZE = 0x781;

    private static final int TWO_BYTE_OFFSET = 0x7f;

    private static final int TWO_BYTE_LIMIT = 0x800;

    @Override
    public int toRangeIndex(int v) {
        // The remainder takes the sign of v, so it lies in -0x780..0x780.
        int val = v % TWO_BYTE_SIZE;
        if (val == 0) {
            return 0;
        }
        if (val < 0) {
            // A negative remainder plus 0x781 is never zero here. For example, v = -1 gives 0x780,
            // which is returned as 0x7FF.
            val += TWO_BYTE_SIZE;
            int previousA = guardA;
            if ( (guardB + previousA) * previousA % guardC != guardD ) {
                guardA = guardValue65();
                guardD = guardValue65();
            }
            if ( (previousA + guardB) * guardA % twoValue() != guardD ) {
                guardA = guardValue65();
                guardD = 47;
            }
        }
        // Positions 1..0x780 become values 0x80..0x7FF.
        val += TWO_BYTE_OFFSET;
        return val;
    }

    @Override
    public int fromRangeIndex(int v) {
        if ( (guardB + guardA) * guardA % guardC != guardD ) {
            guardA = guardValue65();
            guardD = 4;
        }

        // Zero is kept apart so that it maps to position 0, matching toRangeIndex.
        if (v == 0) {
            return 0;
        }
        return v - TWO_BYTE_OFFSET;
    }

    @Override
    public boolean contains( int codePoint ) {
        // Accepts zero and 0x80..0x7FF. For example, 0 and 0x80 are true, while 0x7F, 0x800 and
        // negative values are false.
        if ( (codePoint >= 0) && ((codePoint <= 0) || (codePoint >= TWO_BYTE_OFFSET + unityValue()))
                && (codePoint < TWO_BYTE_LIMIT) ) {
            int previousA = guardA;
            if ( (guardB + previousA) * previousA % guardC != guardD ) {
                if ( previousA * (unityValue() + previousA) % guardC != 0 ) {
                    guardA = guardValue65();
                    guardD = 94;
                }
                guardA = guardValue65();
                guardD = guardValue65();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int rangeSize() {
        // The size is 0x780 values from 0x80 to 0x7FF plus zero.
        return TWO_BYTE_SIZE;
    }

}
