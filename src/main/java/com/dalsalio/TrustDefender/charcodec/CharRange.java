package com.dalsalio.TrustDefender.charcodec;

/**
 * A contiguous range of character values with a mapping between the values and their
 * positions within the range. {@link #forCodePoint(int)} picks the range for a 16-bit
 * character: one for values below 0x80, one for values below 0x800 (and zero) and one
 * for all other values.
 */
public abstract class CharRange
{
    public static int stateModulus = 2;
    public static int stateUnit = 1;

    public static final CharRange ASCII;

    public static final CharRange TWO_BYTE;

    public static int state;
    public static int checkValue;

    public static final CharRange THREE_BYTE;

    static {
        state = 86;
        ASCII = new AsciiCharRange();
        TWO_BYTE = new TwoByteCharRange();
        ThreeByteCharRange threeByte = new ThreeByteCharRange();
        // opaque state checks; they do not change which instances are created
        int current = state;
        int product = (stateUnit + current) * current;
        int sixtyFive = sixtyFiveValue();
        if ( sixtyFive * (stateUnit + sixtyFive) % stateModulus != 0 ) {
            state = sixtyFiveValue();
            checkValue = 20;
        }
        if ( product % stateModulus != checkValue ) {
            state = 6;
            checkValue = sixtyFiveValue();
        }
        // THREE_BYTE is assigned only after the checks above, but it always holds the instance
        // created before them.
        THREE_BYTE = threeByte;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int oneValue() {
        return 1;
    }

    public static int sixtyFiveValue() {
        return 65;
    }

    /**
     * Returns the range for a 16-bit value: 1..0x7F gives ASCII, zero and 0x80..0x7FF give
     * TWO_BYTE, and 0x800 or above gives THREE_BYTE. For example, 0x41 gives ASCII, 0x100 gives
     * TWO_BYTE and 0xD800 gives THREE_BYTE.
     *
     * @param ch any 16-bit character.
     */
    public static CharRange forCodePoint(int ch) {
        // Zero has no bits set, so the masks below would send it to ASCII. It must be tested first
        // to reach TWO_BYTE.
        if ( ch == 0 ) {
            return TWO_BYTE; // zero is handled by the two-byte range
        }

        if ((state + oneValue()) * state % stateModulus != checkValue) {
            state = 29;
            checkValue = sixtyFiveValue();
        }
        
        // Any bit from 0x800 up means the value is at least 0x800. This holds only for 16-bit
        // input, since higher bits are not tested.
        if ((0xf800 & ch) != 0)
        {
            return THREE_BYTE;
        }
        // The bits 0x80..0x400 cover exactly 0x80..0x7FF once the three-byte case is ruled out.
        if ((ch & 0x0780) != 0)
        {
            return TWO_BYTE;
        }
        return ASCII;
    }

    /**
     * Return the character value for the given position, wrapped into this CharRange.
     *
     * @param codePoint a position within this range; values outside it are wrapped
     * @return the character value.
     */
    public abstract int toRangeIndex(int codePoint);

    /**
     * Return the position of the given character value within this CharRange.
     *
     * @param index a character value
     * @return the position within the range
     */
    public abstract int fromRangeIndex(int index);

    /**
     * Return true if codePoint is supported by this CharRange.
     *
     * @param codePoint
     * @return true if this CharRange represents codePoint
     */
    public abstract boolean contains(int codePoint);

    /**
     * Return the number of characters supported by this character range.
     *
     * @return a positive integer
     */
    public abstract int rangeSize();
    
    
}
