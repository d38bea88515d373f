package com.dangdang.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image names carry a density suffix picked from the display's dpi (through the hot-fix hook, no patch loaded). */
@RunWith(RobolectricTestRunner.class)
public class DensityUtilsTest {

    /** The tests' phone (robolectric.properties) is an xhdpi one. */
    @Test
    public void highDensityScreenTakesTheBigImages() {
        DensityUtils.initDensity(RuntimeEnvironment.getApplication());
        assertEquals("_b.", DensityUtils.getDensitySuffix());
        assertEquals("b", DensityUtils.getDensityLetter());
    }

    @Test
    public void densityOutsideTheBucketsFallsToTheMiddleSuffixButTheBigLetter() {
        RuntimeEnvironment.setQualifiers("+xxxhdpi");
        DensityUtils.initDensity(RuntimeEnvironment.getApplication());
        assertEquals("_l.", DensityUtils.getDensitySuffix());
        assertEquals("b", DensityUtils.getDensityLetter());
    }
}
