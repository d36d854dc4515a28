package com.dalsalio.TrustDefender.charcodec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface.HttpMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharCodecTest {

    @Test
    public void encodeWithShiftWrapsWithinEachRange() {
        // One char a range, each shifted by offset plus position to just below its range's start
        assertEquals("\u007f\u07ff\ufffd", new StringEncoder().encodeWithShift("\u0001\u0080\u0800", '\u0001'));
    }

    @Test
    public void enumValueOfFindsAConstantByNameAndRejectsOthers() {
        assertEquals(HttpMethod.POST, EnumHelper.enumValueOf(HttpMethod.class, "POST"));
        // no alias is registered for HttpMethod
        assertThrows(IllegalArgumentException.class, () -> EnumHelper.enumValueOf(HttpMethod.class, "PUT"));
    }
}
