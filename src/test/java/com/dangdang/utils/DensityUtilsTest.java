package com.dangdang.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Image names carry a density suffix picked from the display's dpi (through the hot-fix hook, no patch loaded). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the app's own Application is not in the build yet
public class DensityUtilsTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void highDensityScreenTakesTheBigImages() {
        DensityUtils.initDensity(RuntimeEnvironment.getApplication());
        assertEquals("_b.", DensityUtils.getDensitySuffix());
        assertEquals("b", DensityUtils.getDensityLetter());
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void densityOutsideTheBucketsFallsToTheMiddleSuffixButTheBigLetter() {
        DensityUtils.initDensity(RuntimeEnvironment.getApplication());
        assertEquals("_l.", DensityUtils.getDensitySuffix());
        assertEquals("b", DensityUtils.getDensityLetter());
    }
}
