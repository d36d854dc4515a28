/*
 * Shifts each UTF-16 unit of a string backward inside its own range. The reader yields each unit,
 * and CharRange.forCodePoint picks its range. The unit is turned into a position, reduced by
 * offset plus its index, and wrapped back into a value by toRangeIndex. Because the shift grows by
 * one per index, repeated characters come out different.
 */
package com.dalsalio.TrustDefender.charcodec;

/**
 * Shifts each character of a string within its character range.
 */
public class StringEncoder extends StringTransformer {

    /** For encode string guard value; these do not affect the result */
    public static int encodeOffset = 60;

    public static int encodeModulus = 2;

    public static int encodeUnit = 1;

    public static int encodeTwo() {
        return 2;
    }

    public static int encodeSecond() {
        return 2;
    }

    public static int encodeState;

    @Override
    public String encodeWithShift( String src, char offset ) {
        // The reader yields one value per char, so an array of src.length() slots is filled
        // exactly.
        final int[] dst = new int[src.length()];
        final CharSequenceReader reader = new CharSequenceReader(src);
        if ( (encodeUnit + encodeOffset) * encodeOffset % encodeModulus != encodeState ) {
            encodeOffset = encodeSecond();
            encodeState = 6;
        }
        int id = 0;
        while (reader.hasNext())
        {
            int ch = reader.nextChar();
            final CharRange range = CharRange.forCodePoint( ch );
            // For example, with ch 0x100 (two-byte range), offset 1 and id 0: fromRangeIndex gives
            // 0x81, minus 1 is 0x80, and toRangeIndex returns 0xFF. The char offset is promoted to
            // int, so offset+id cannot overflow a char.
            dst[id] = range.toRangeIndex(range.fromRangeIndex(ch)-(offset+id));
            id++;
            int second = encodeSecond();
            if (second * (encodeUnit + second) % encodeTwo() != 0) {
                encodeUnit = encodeSecond();
            }
        }
        // The ints are taken as code points, and id equals src.length() here.
        return new String(dst, 0, id);
    }

}
