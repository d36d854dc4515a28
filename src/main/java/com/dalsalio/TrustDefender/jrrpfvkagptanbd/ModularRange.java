package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

/**
 * Maps code point 0 and code points 128 through 2047 to positions and back for the CharOp
 * decoders. getOffset subtracts 127, so 128 becomes 1 and 2047 becomes 1920, while 0 stays 0.
 * apply reduces a shifted position modulo 1921 and adds 127. Any non-zero result therefore lands
 * back in 128..2047, and a zero remainder gives 0.
 */
public final class ModularRange
        extends CharOp {
    private static final int OFFSET = 127;
    private static final int MODULUS = 1921;
    public static int stepValue = 1;
    public static int checkValue;
    private static final int LIMIT = 2048;
    public static int divisor2 = 2;
    public static int stateValue = 66;

    public static int getStateSeed() {
        return 90;
    }

    @Override
    public boolean test(int candidate) {
        boolean isValid;
        isValid = false;
        // Values 1 through 127 fail this test: 65, for example, is neither <= 0 nor >= 0x80.
        if (candidate >= 0 && (candidate <= 0 || candidate >= 0x80) && candidate < LIMIT) {
            int verification = stateValue * (stepValue + stateValue);
            verification %= divisor2;
            if (verification != checkValue) {
                stateValue = 0x8;
                checkValue = ModularRange.getStateSeed();
            }
            isValid = true;
        }
        return isValid;
    }

    @Override
    public int getWidth() {
        int criteria;
        criteria = stateValue * (stepValue + stateValue);
        if (criteria % divisor2 != 0) {
            stateValue = 4;
            stepValue = 91;
            criteria = ModularRange.getStateSeed() + stepValue;
            criteria *= ModularRange.getStateSeed();
            criteria %= divisor2;
            if (criteria != checkValue) {
                stateValue = ModularRange.getStateSeed();
                checkValue = 76;
            }
        }
        // Equals LIMIT minus OFFSET, the 1921 positions 0..1920 that getOffset yields.
        return MODULUS;
    }

    @Override
    public int getOffset(int encoded) {
        // Zero stays 0 rather than becoming -127, so it passes through apply unchanged.
        int result = encoded == 0 ? 0 : encoded - OFFSET;
        if (encoded == 0) {
            int repeatCheck = stateValue * (stepValue + stateValue);
            if (repeatCheck % divisor2 != checkValue) {
                stateValue = 32;
                checkValue = 10;
            }
        }
        return result;
    }

    @Override
    public int apply(int delta) {
        // Java's % keeps the sign of delta, so -5 % 1921 is -5 and needs the correction below.
        int applied = delta % MODULUS;
        if (applied == 0) {
            return 0;
        }
        int previousState = stateValue;
        int shift = stepValue + previousState;
        int multiplier = shift * previousState;
        int modulus = multiplier % divisor2;
        if (modulus != checkValue) {
            stateValue = ModularRange.getStateSeed();
            checkValue = 36;
        }
        if ((previousState + stepValue) * stateValue % divisor2 != checkValue) {
            stateValue = ModularRange.getStateSeed();
            checkValue = 34;
        }
        // Wrap into [0, 1921) and move past the offset
        if (applied < 0) {
            applied += MODULUS;
        }
        // Example: a delta of -5 becomes 1916, then 2043.
        applied += OFFSET;
        return applied;
    }
}
