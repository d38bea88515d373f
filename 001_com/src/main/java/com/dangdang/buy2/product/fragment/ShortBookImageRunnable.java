/*
 * Compresses each non-empty path in the given list to fit 720 by 1280 and writes the compressed
 * path back into the same slot. It posts message 11 to the fragment's handler when all paths are
 * done. It posts 101 and stops when a compression returns empty, and posts 10 and stops if the
 * fragment's pending flag is set after an item.
 */
package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ShortBookImageRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;
    final List urls;

    ShortBookImageRunnable(ShortBookScoreFragment shortBookScoreFragment, List list) {
        this.fragment = shortBookScoreFragment;
        this.urls = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.urls.size(); i++) {
            String str = (String) this.urls.get(i);
            if (!TextUtils.isEmpty(str)) {
                String compressImage = ImageUtils.compressImage(str, 720, 1280);
                if (TextUtils.isEmpty(compressImage)) {
                    this.fragment.handler.sendEmptyMessage(101);
                    return;
                }
                // The list is changed in place, so the caller sees the compressed paths in its own
                // list. With paths [a, "", b], only slots 0 and 2 change.
                this.urls.set(i, compressImage);
            }
            // pending is checked after every item, empty ones included, so at most one more
            // compression finishes after the flag is set.
            if (this.fragment.pending) {
                this.fragment.handler.sendEmptyMessage(10);
                return;
            }
        }
        this.fragment.handler.sendEmptyMessage(11);
    }
}
