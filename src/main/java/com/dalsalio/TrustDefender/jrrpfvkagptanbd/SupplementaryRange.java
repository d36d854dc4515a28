package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * Maps supplementary code points, from 0x10000 up to but excluding 0x110000, to positions and back
 * for the CharOp decoders. getOffset subtracts 0x10000, giving 0..1048575 for input in range.
 * apply reduces a shifted position modulo 1048576, lifts a negative remainder into range and adds
 * 0x10000 back, so its result is always a supplementary code point. Unlike ModularRange, there is
 * no special case for zero: position 0 maps to 0x10000.
 */
public final class SupplementaryRange
        extends CharOp {
    /**
     * One past the largest Unicode code point, so the upper bound in test is exclusive.
     */
    private static final int MAX_CODE_POINT = 1114112;
    public static int stateValue = 77;
    public static int stepValue = 1;
    private static final int SUPPLEMENTARY_START = 65536;
    /**
     * MAX_CODE_POINT minus SUPPLEMENTARY_START. It is both the modulus in apply and the value
     * getWidth returns.
     */
    private static final int SUPPLEMENTARY_SIZE = 1048576;
    public static int divisor3 = 2;
    public static int checkValue;

    public static int getResetState() {
        return 12;
    }

    public static int getZeroState() {
        return 0;
    }

    public static int getDivisorValue() {
        return 2;
    }

    public static int getStepValue() {
        return 1;
    }

    @Override
    public boolean test(int candidate) {
        boolean withinRange;
        withinRange = false;
        // Values below 0x10000 return false at once. 0x10FFFF passes and 0x110000 fails.
        if (candidate < SUPPLEMENTARY_START) {
            return false;
        }
        int firstCheck = stateValue * (stepValue + stateValue);
        if (firstCheck % divisor3 != checkValue) {
            stateValue = SupplementaryRange.getResetState();
            int resetValue = SupplementaryRange.getResetState();
            checkValue = resetValue;
        }
        if (candidate < MAX_CODE_POINT) {
            int verificationWidth = stateValue * (stepValue + stateValue);
            if (verificationWidth % divisor3 != 0) {
                stateValue = SupplementaryRange.getResetState();
                verificationWidth = SupplementaryRange.getResetState();
                checkValue = verificationWidth;
            }
            withinRange = true;
        }
        return withinRange;
    }

    @Override
    public int getWidth() {
        int baseValue = stateValue * (stepValue + stateValue);
        if (baseValue % divisor3 != checkValue) {
            int stateReset = SupplementaryRange.getResetState();
            stateValue = stateReset;
            checkValue = 75;
            baseValue = stepValue + stateReset;
            baseValue *= stateReset;
            baseValue %= divisor3;
            if (baseValue != 0) {
                stateValue = SupplementaryRange.getResetState();
                checkValue = 78;
            }
        }
        return SUPPLEMENTARY_SIZE;
    }

    @Override
    public int getOffset(int encoded) {
        int baseValue = this.stateValue + SupplementaryRange.getStepValue();
        if ((baseValue *= this.stateValue) % divisor3 != checkValue) {
            int stateReset = SupplementaryRange.getResetState();
            this.stateValue = stateReset;
            stateReset = SupplementaryRange.getResetState();
            this.checkValue = stateReset;
        }
        // There is no range check here: an input below 0x10000 gives a negative offset, which
        // apply still wraps. For example, 0x41 gives -65471, and apply(-65471) returns 0x100041.
        return encoded - SUPPLEMENTARY_START;
    }

    @Override
    public int apply(int delta) {
        // % keeps the sign of delta, so only a negative remainder needs adding back. A positive
        // delta such as 1048580 reduces to 4.
        int applied = delta % SUPPLEMENTARY_SIZE;
        if (applied < 0) {
            int stateCheck = stateValue * (stepValue + stateValue);
            // Example: a delta of -3 becomes 1048573 and is returned as 0x10FFFD.
            applied += SUPPLEMENTARY_SIZE;
            if (stateCheck % divisor3 != checkValue) {
                stateValue = 62;
                checkValue = SupplementaryRange.getResetState();
            }
        } else {
            int refresh = this.stateValue + SupplementaryRange.getStepValue();
            if ((refresh *= this.stateValue) % SupplementaryRange.getDivisorValue() != SupplementaryRange.getZeroState()) {
                int stateReset = SupplementaryRange.getResetState();
                this.stateValue = stateReset;
                stateReset = SupplementaryRange.getResetState();
                this.checkValue = stateReset;
            }
        }
        return applied + SUPPLEMENTARY_START;
    }
}
