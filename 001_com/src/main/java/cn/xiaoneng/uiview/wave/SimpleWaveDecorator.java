/*
 * Supplies fixed wave settings. There are two gradient-colored input-source features, and the
 * first two bytes of the input are skipped. The peak is 26, so the range is -26 to 26. The phase
 * shifts automatically by -0.15 per update, which moves the wave toward negative x.
 */
package cn.xiaoneng.uiview.wave;

import android.graphics.Color;

public class SimpleWaveDecorator implements IWaveDecorator {

    @Override
    public InputSourceFeature[] getInputSourceFeatures() {

        int color1 = Color.parseColor("#BB9661FF");
        int color2 = Color.parseColor("#BB4687FF");

        // path 1
        int color3 = Color.parseColor("#BBD4DCFF");
        InputSourceFeature feature1 = new InputSourceFeature(
                4,
                0.4f, 0.01f,
                new int[]{color3, color2},
                new float[]{0f, 1f});

        // path 2
        InputSourceFeature feature2 = new InputSourceFeature(
                6,
                0.9f, 0.01f,
                new int[]{color2, color1},
                new float[]{0f, 1f});

        return new InputSourceFeature[]{
                feature1,
                feature2
        };
    }


    @Override
    public int getInputIgnore() {
        return 2;
    }

    @Override
    public int getPeakCount() {
        return 26;
    }

    @Override
    public boolean isPhaseIncreaseAuto() {
        return true;
    }

    @Override
    public float getPhaseIncreaseSpeed() {
        return -0.15f;
    }
}
