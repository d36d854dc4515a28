/*
 * Checks that HexCodec.hexToBytes turns each pair of hex digits, in either case, into one byte,
 * and returns null when a digit isn't hex.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexCodecTest {

    @Test
    public void hexToBytesParsesPairsAndRejectsMalformedHex() {
        assertArrayEquals(new byte[] {0x0a, (byte) 0xff, 0x10}, HexCodec.hexToBytes("0aFF10"));
        assertNull(HexCodec.hexToBytes("0g"));
    }
}
