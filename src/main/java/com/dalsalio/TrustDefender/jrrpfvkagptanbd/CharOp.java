/*
 * Picks a per-character operation by which range of set bits a value falls in, and declares the
 * getOffset/apply pair the decoders in this package chain together: each decoder maps a character
 * through getOffset, shifts the result by keys and position, then maps it back with apply on the
 * same operation.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.internal.ModuloRange;

public abstract class CharOp {
    public static int divisor = 2;
    public static int step = 1;
    public static int fallback;
    public static int seed = 68;
    // One operation per modified UTF-8 length range; code point 0 falls into the two-byte range
    public static final CharOp LOW = new OneByteCharOp();
    public static final CharOp MID = new ModularRange();
    public static final CharOp HIGH = new ModuloRange();

    static {
        // With seed 68, the product 69 * 68 is even, so the remainder is 0 and the reassignment is
        // skipped; the same holds in the second static block while divisor stays 2.
        int i = seed;
        if ((i + one()) * i % two() != zero()) {
            seed = 81;
            fallback = 28;
        }
    }

    public static int one() {
        return 1;
    }

    /**
     * Example: 65 has no bits in 0xF800 or 0x780, so it gets LOW; 0x3A9 hits only 0x780 and gets
     * MID; 0x4E2D hits 0xF800 and gets HIGH.
     */
    public static CharOp forCode(int code) {
        if (code == 0) {
            return MID;
        }
        if ((code & 63488) != 0) {
            return HIGH;
        }
        if ((code & 1920) != 0) {
            return MID;
        }
        return LOW;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    static {
        int i = seed;
        if (i * (one() + i) % divisor != 0) {
            seed = 95;
            fallback = 84;
        }
    }

    public static int eightySix() {
        return 86;
    }

    public abstract int getOffset(int code);

    public abstract int getWidth();

    public abstract boolean test(int ch);

    public abstract int apply(int code);
}
