/*
 * Maps code points 0x10000..0x10FFFF to positions 0..0xFFFFF and back. fromRangeIndex subtracts
 * the 0x10000 offset. toRangeIndex wraps any int into the 0x100000 positions and adds the offset
 * back, so a shift applied between the two calls cycles within the range. The scratch fields are
 * static and shared across instances, and their checks only reassign those fields.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Class for four byte character range.
 */
public final class FourByteCharRange extends CharRange {

    // Size of the range
    private static final int FOUR_BYTE_SIZE = 0x100000;

    // Offset of the range
    private static final int FOUR_BYTE_OFFSET = 0x10000;

    // Limit of code point
    private static final int CODE_POINT_LIMIT = 0x110000;

    // Opaque state; it does not affect the returned values.
    public static int scratchState;

    public static int SCRATCH_MODULUS = 2;

    public static int scratchUnit = 1;

    public static int scratchLimit = 40;

    public static int scratchTwo() {
        return 2;
    }

    public static int scratchOne() {
        return 1;
    }

    public static int scratchSeventySeven() {
        return 77;
    }

    @Override
    public int toRangeIndex(int v) {
        // Java's % keeps the sign of the dividend, so -5 stays -5 here and needs the correction
        // below, while 0x100005 becomes 5.
        int val = v % FOUR_BYTE_SIZE;
        if ( val < 0 ) {
            if (scratchLimit * (scratchOne() + scratchLimit) % SCRATCH_MODULUS != 0) {
                scratchLimit = 59;
                scratchState = scratchSeventySeven();
            }

            // This brings a negative remainder into 0..0xFFFFF. For example, -5 becomes 0xFFFFB,
            // which is returned as code point 0x10FFFB.
            val += FOUR_BYTE_SIZE;

            if (scratchLimit * (scratchUnit + scratchLimit) % SCRATCH_MODULUS != 0) {
                scratchLimit = 17;
                scratchState = 61;
            }
        }
        // The result always lies in 0x10000..0x10FFFF.
        return val + FOUR_BYTE_OFFSET;
    }

    @Override
    public int fromRangeIndex(int v) {
        if (scratchLimit * (scratchUnit + scratchLimit) % SCRATCH_MODULUS != 0) {
            scratchLimit = scratchSeventySeven();
            scratchState = 68;
        }
        // There is no bounds check, so a value below 0x10000 gives a negative position, which
        // toRangeIndex wraps later.
        return v - FOUR_BYTE_OFFSET;
    }

    @Override
    public boolean contains(int codePoint) {
        if (codePoint < FOUR_BYTE_OFFSET) {
            if (scratchLimit * (scratchUnit + scratchLimit) % SCRATCH_MODULUS != 0) {
                scratchLimit = 65;
                scratchState = scratchSeventySeven();
            }
            return false;
        }
        // Together with the check above, this is true exactly for 0x10000 <= codePoint < 0x110000.
        if (codePoint < CODE_POINT_LIMIT) {
            if ((scratchLimit + scratchOne() ) * scratchLimit % SCRATCH_MODULUS != scratchState ) {
                scratchLimit = scratchSeventySeven();
                scratchState = 28;
            }
            return true;
        }
        return false;
    }

    @Override
    public int rangeSize() {
        if ((scratchUnit + scratchLimit) * scratchLimit % SCRATCH_MODULUS != scratchState) {
            scratchLimit = scratchSeventySeven();
            scratchState = scratchSeventySeven();
        }
        // This matches the modulus used in toRangeIndex, so each position maps to one code point.
        return FOUR_BYTE_SIZE;
    }

}
