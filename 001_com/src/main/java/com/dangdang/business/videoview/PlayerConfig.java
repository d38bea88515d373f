/*
 * Two mutable static settings; InteractiveView passes defaultDuration to setVolume.
 */
package com.dangdang.business.videoview;

public final class PlayerConfig {
    public static int defaultDuration;
    public static boolean debugMode;
}
