/*
 * Orders camera preview sizes by how close their pixel area is to the target width times height,
 * closest first, when used to sort or to pick a minimum.
 */
package com.dangdang.business.util;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class PreviewSizeComparator implements Comparator {

    public static ChangeQuickRedirect patchRedirect;
    final int targetHeight;
    final int targetWidth;

    PreviewSizeComparator(int i, int j) {
        targetWidth = i;
        targetHeight = j;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Camera.Size size = (Camera.Size) o1;
        Camera.Size size1 = (Camera.Size) o2;

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size, size1}, this, patchRedirect, false, 2483, new Class[]{Camera.Size.class, Camera.Size.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // E.g. target 640x480 (307200): 800x600 differs by 172800 and 320x240 by 230400, so
        // 800x600 sorts first; sizes of equal area, like 640x480 and 480x640, compare as 0.
        return Math.abs((size.width * size.height) - (targetWidth * targetHeight)) - Math.abs((size1.width * size1.height) - (targetWidth * targetHeight));
    }
}
