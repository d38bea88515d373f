/*
 * Orders camera picture sizes by how close their pixel area is to the target width times height,
 * closest first, when used to sort or to pick a minimum.
 */
package com.dangdang.business.util;

import android.hardware.Camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class PictureSizeComparator implements Comparator {

    public static ChangeQuickRedirect patchRedirect;
    final int targetHeight;
    final int targetWidth;

    PictureSizeComparator(int i, int j) {
        targetWidth = i;
        targetHeight = j;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Camera.Size size = (Camera.Size) o1;
        Camera.Size size1 = (Camera.Size) o2;

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size, size1}, this, patchRedirect, false, 2484, new Class[]{Camera.Size.class, Camera.Size.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // E.g. target 1280x720 (921600): 1280x960 differs by 307200 and 1920x1080 by 1152000, so
        // comparing 1920x1080 with 1280x960 gives a positive result and it sorts after.
        return Math.abs((size.width * size.height) - (targetWidth * targetHeight)) - Math.abs((size1.width * size1.height) - (targetWidth * targetHeight));
    }
}
