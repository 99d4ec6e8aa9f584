package com.hd.hda300.sdk.so;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hd.hda300.sdk.HDA300Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The back-fat measures of the HD-A300 library (its Java stand-in). */
@RunWith(RobolectricTestRunner.class)
public class HDA300SoUtilTest {

    private static final int LINES = 160;
    private static final int SAMPLES = 510;

    @Test
    public void autoMeasureFindsTheFatInterfacesBelowTheStartDepth() {
        HDA300Sdk.init(RuntimeEnvironment.getApplication());
        double[] params = new double[16];
        params[2] = LINES;
        params[3] = SAMPLES;
        params[4] = 0;      // 60 mm deep
        params[15] = 2;     // start 2 mm below the face
        double mmPerSample = 60.0 / SAMPLES;

        byte[] frame = new byte[LINES * SAMPLES];
        for (int line = 0; line < LINES; line++) {
            for (int s = 0; s < SAMPLES; s++) {
                frame[line * SAMPLES + s] = 10;
            }
            band(frame, line, 5);      // the probe face's ring-down, above the start depth
            band(frame, line, 100);    // skin and fat
            band(frame, line, 200);    // fat and muscle
        }
        double[] found = HDA300SoUtil.getInstance().measureAutoBackFat(frame, params);
        assertEquals(2, found.length);
        assertEquals(100 * mmPerSample, found[0], 0.3);
        assertEquals(200 * mmPerSample, found[1], 0.3);

        byte[] plain = new byte[LINES * SAMPLES];
        assertArrayEquals(new double[]{-9999}, HDA300SoUtil.getInstance().measureAutoBackFat(plain, params), 0);
    }

    @Test
    public void handMeasureIsTheLineLengthAtTheRulerScale() {
        HDA300Sdk.init(RuntimeEnvironment.getApplication());
        double[] mm = HDA300SoUtil.getInstance().measureHandAdjustBackFat(
                new double[]{120, 40, 120, 140}, new double[]{0.2, 1, 0, 0, 0, 0});
        assertEquals(20.0, mm[0], 1e-9);
    }

    private static void band(byte[] frame, int line, int at) {
        for (int s = at - 1; s <= at + 1; s++) {
            frame[line * SAMPLES + s] = (byte) 200;
        }
    }
}
