/*
 * Prepares the chosen photos for upload. For each local path it stores the path and a compressed
 * copy, at most 720 by 1280, in the fragment's uploadUrlMap, then posts message 11 to the
 * fragment's messageHandler. Paths that start with the fragment's httpPrefix are skipped. If the
 * fragment stops being active it posts message 10 and returns early.
 */
package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LongBookPhotoCompressTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;
    final List photoPaths;

    LongBookPhotoCompressTask(LongBookScoreFragment fragment, List photoPaths) {
        this.fragment = fragment;
        this.photoPaths = photoPaths;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17911, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        for (int i = 0; i < photoPaths.size(); i++) {
            String path = (String) photoPaths.get(i);
            // Such paths get no entry in uploadUrlMap.
            if (path.startsWith(fragment.httpPrefix)) {
                continue;
            }
            if (!TextUtils.isEmpty(path)) {
                String temp =
                        ImageUtils.compressImageToFile(path, 720, 1280);
                // An empty compress result falls back to a value from a fragment helper, so the
                // path still gets a map entry.
                if (TextUtils.isEmpty(temp)) {
                    temp = LongBookScoreFragment.access$10900(this.fragment);
                }
                // Keys are the original paths, so a path listed twice fills a single entry.
                fragment.uploadUrlMap.put(path, temp);
            }
            // Checked after each item, so the item just handled is still recorded before the loop
            // stops.
            if (!fragment.isActive()) {
                fragment.messageHandler.sendEmptyMessage(10);
                return;
            }
        }

        fragment.messageHandler.sendEmptyMessage(11);
    }
}
