/*
 * Sorts camera preview sizes so the size whose pixel area is nearest the target width times height
 * comes first. Shape is ignored, and PatchProxy may supply the result instead of the body.
 */
package com.dangdang.discovery.util;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class CameraSizeComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /* Orders sizes by how close their area is to the target area. */
    @Override
    public final int compare(Object o1, Object o2) {
        Camera.Size size = (Camera.Size) o1;
        Camera.Size size2 = (Camera.Size) o2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{size, size2}, this, changeQuickRedirect, false, 28535, new Class[]{Camera.Size.class, Camera.Size.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: a target of 1280 by 720 has area 921600, so a 1920 by 1080 size scores |2073600
        // - 921600| = 1152000.
        int abs = Math.abs((size.width * size.height) - (this.targetWidth * this.targetHeight));
        int abs2 = Math.abs((size2.width * size2.height) - (this.targetWidth * this.targetHeight));
        // A negative result puts o1 first, so a sort puts smaller distances first, and equal
        // distances compare as 0.
        return abs - abs2;
    }

    final int targetHeight;
    final int targetWidth;

    /**
     * The first argument is the width and the second is the height.
     */
    CameraSizeComparator(int i, int targetHeight) {
        this.targetWidth = i;
        this.targetHeight = targetHeight;
    }
}
