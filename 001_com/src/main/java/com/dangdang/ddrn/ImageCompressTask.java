/*
 * Compresses picked images on a background thread. Each path is passed to ImageUtils with a 720 by
 * 1280 target, and the resulting path is pushed, in pick order, into the shared
 * DDReactActivity.pendingItems array. Once every path is done, message 1 is sent to the activity's
 * handler.
 */
package com.dangdang.ddrn;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class ImageCompressTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AlbumPickListener owner;
    final ArrayList paths;

    ImageCompressTask(AlbumPickListener owner, ArrayList paths) {
        this.owner = owner;
        this.paths = paths;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < paths.size(); i++) {
            String compress = ImageUtils.compressImageToFile((String) paths.get(i), 720, 1280);
            DDReactActivity.pendingItems.pushString(compress);
        }
        owner.activity.handler.sendEmptyMessage(1);
    }
}
