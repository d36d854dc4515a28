/*
 * Wraps ints into 1..0x7F with apply and maps such code points back to positions with getOffset;
 * test checks whether a value belongs to the range.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * The one-byte range of modified UTF-8: 1..0x7F.
 */
public final class OneByteCharOp
        extends CharOp {
    private static final int OFFSET = 1;
    private static final int WIDTH = 127;

    @Override
    public boolean test(int candidate) {
        return candidate >= OFFSET && candidate < 0x80;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getOffset(int encoded) {
        // Inverse of apply inside the range: 1 gives 0.
        return encoded - OFFSET;
    }

    @Override
    public int apply(int delta) {
        // Wrap into [0, 127) and move past the offset
        int applied = delta % WIDTH;
        if (applied < 0) {
            applied += WIDTH;
        }
        // For example, -1 gives 126 and so 127, and 254 gives 0 and so 1.
        return applied + OFFSET;
    }
}
