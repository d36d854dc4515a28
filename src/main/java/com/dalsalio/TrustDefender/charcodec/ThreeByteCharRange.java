/*
 * Wraps any int into code points 0x800..0xFFFF and maps such a code point back to its 0-based
 * position, in a cycle of 0xF800 values.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Class for three byte character range: 0x800..0xFFFF.
 */
public final class ThreeByteCharRange extends CharRange {

    // Size of the range
    private static final int THREE_BYTE_SIZE = 0xf800;

    // Offset of the range
    private static final int THREE_BYTE_OFFSET = 0x800;

    // Limit of the range
    private static final int THREE_BYTE_LIMIT = 0x10000;

    @Override
    public int toRangeIndex(int v) {
        // A negative remainder from Java's % is moved into 0..0xF7FF, so the result lies in
        // 0x800..0xFFFF.
        int val = v % THREE_BYTE_SIZE;
        if ( val < 0 ) {
            val += THREE_BYTE_SIZE;
        }
        // For example, -1 gives 0xF7FF and so 0xFFFF, and 0xF800 gives 0 and so 0x800.
        return val + THREE_BYTE_OFFSET;
    }

    @Override
    public int fromRangeIndex(int v) {
        return v - THREE_BYTE_OFFSET;
    }

    @Override
    public boolean contains(int codePoint) {
        // Only the bounds are checked, so the surrogate values 0xD800..0xDFFF count as inside.
        return codePoint >= THREE_BYTE_OFFSET && codePoint < THREE_BYTE_LIMIT;
    }

    @Override
    public int rangeSize() {
        // Equals THREE_BYTE_LIMIT minus THREE_BYTE_OFFSET, which keeps every toRangeIndex result
        // inside what contains accepts.
        return THREE_BYTE_SIZE;
    }

}
