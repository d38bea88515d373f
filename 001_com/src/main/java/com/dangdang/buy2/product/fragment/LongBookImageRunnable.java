/*
 * Works through a list of image paths and compresses each path that does not start with httpPrefix
 * to fit 720 by 1280. It records each original path and its compressed result in the fragment's
 * urlMap. When it finishes, it posts message 11 to the fragment's handler, but if the fragment's
 * view is gone it stops early and posts 10 instead.
 */
package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LongBookImageRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final List urls;
    final LongBookScoreFragment fragment;

    LongBookImageRunnable(LongBookScoreFragment longBookScoreFragment, List list) {
        this.fragment = longBookScoreFragment;
        this.urls = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21249, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < this.urls.size(); i++) {
            String str = (String) this.urls.get(i);
            // Paths that start with httpPrefix get no urlMap entry and no liveness check.
            if (!str.startsWith(this.fragment.httpPrefix)) {
                if (!TextUtils.isEmpty(str)) {
                    String compressImage = ImageUtils.compressImage(str, 720, 1280);
                    if (TextUtils.isEmpty(compressImage)) {
                        // A failed compression maps the path to the fragment's default icon URI,
                        // so every non-empty path handled here still gets an entry.
                        compressImage = this.fragment.getDefaultIconUri();
                    }
                    this.fragment.urlMap.put(str, compressImage);
                }
                // The liveness check follows each path handled here, an empty one included, so
                // work stops after the current item once the view is gone.
                if (!this.fragment.isViewAlive()) {
                    this.fragment.handler.sendEmptyMessage(10);
                    return;
                }
            }
        }
        this.fragment.handler.sendEmptyMessage(11);
    }
}
