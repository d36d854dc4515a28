/*
 * Wraps any int into code points 1..0x7F and maps such a code point back to its 0-based position,
 * in a cycle of 127.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Class for ASCII character range: 1..0x7F.
 */
public final class AsciiCharRange extends CharRange {

    // Size of the range
    private static final int ASCII_SIZE = 0x7f;

    // Offset of the range
    private static final int ASCII_OFFSET = 1;

    @Override
    public int toRangeIndex(int v) {
        // A negative remainder from Java's % is moved into 0..0x7E, so the result lies in 1..0x7F.
        int val = v % ASCII_SIZE;
        if ( val < 0 ) {
            val += ASCII_SIZE;
        }
        // For example, -1 gives the remainder -1, which moves to 126 and gives 0x7F, and 127 gives
        // 1. Even Integer.MIN_VALUE can't overflow, since the remainder stays within ±126.
        return val + ASCII_OFFSET;
    }

    @Override
    public int fromRangeIndex(int v) {
        // Inverse of toRangeIndex inside the range: 1 gives 0, and 0x7F gives 126.
        return v - ASCII_OFFSET;
    }

    @Override
    public boolean contains(int codePoint) {
        return codePoint >= ASCII_OFFSET && codePoint < ASCII_OFFSET + ASCII_SIZE;
    }

    @Override
    public int rangeSize() {
        return ASCII_SIZE;
    }

}
