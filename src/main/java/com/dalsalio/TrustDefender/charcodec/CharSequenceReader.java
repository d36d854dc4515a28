/*
 * Reads a String one UTF-16 unit at a time. hasNext compares a cursor with the length cached at
 * construction, and nextChar returns the unit at the cursor and then advances it. Callers check
 * hasNext before each nextChar, because reading past the end makes String.charAt throw.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Class for char sequence reader.
 */
public final class CharSequenceReader {

    public static final int PRIVATE_USE_START = 0xE000;

    /* Same value as java.lang.Character.LOW_SURROGATE_START */
    public static final int LOW_SURROGATE_BASE = 0xDC00;

    /* For java.lang.Character.HIGH_SURROGATE_START */
    public static final int HIGH_SURROGATE_START = 0xD800;

    /* For java.lang.Character.LOW_SURROGATE_START */
    public static final int LOW_SURROGATE_START = 0xDC00;

    /** The text */
    private final String text;

    /** Length of the text */
    private final int length;

    /* Index of current char */
    private int position;

    public static int readerValue51() {
        return 51;
    }

    public static int zero() {
        return 0;
    }

    /**
     * The length is read once here, so a null text throws at construction.
     */
    public CharSequenceReader( String text ) {
        this.text = text;
        this.length = text.length();
    }

    // Opaque state; it does not affect the returned values.
    public static int readerStateA = 1;
    public static int readerStateB = 1;

    public static int readerStateC;
    public static int readerModulus = 2;

    /**
     * Each char comes back on its own, so a surrogate pair gives two separate values. The reader
     * fields changed here are static and shared by every reader instance.
     */
    public int nextChar() {
        char ch = text.charAt(position);
        int next = position;
        int stateB = readerStateB;
        if ( (readerStateA + stateB) * stateB % readerModulus != zero() ) {
            int fiftyOne = readerValue51();
            int currentB = readerStateB;
            if ( currentB * (readerStateA + currentB) % readerModulus != 0 ) {
                readerStateB = readerValue51();
                readerStateA = readerValue51();
            }
            readerStateB = fiftyOne;
            readerStateA = readerValue51();
        }
        // The cursor moves only after charAt succeeds, so a failed read leaves the position
        // unchanged.
        next++;
        position = next;

        // The result is in the range 0..0xFFFF.
        return ch & 0xFFFF;
    }

    public boolean hasNext() {
        return position < length;
    }

}
