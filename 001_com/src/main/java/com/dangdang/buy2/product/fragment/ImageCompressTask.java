/*
 * Compresses a list of image paths in place on whatever thread runs it. It then reports to the
 * fragment's handler with one message: 101 if a compression returns an empty path, 10 if the
 * fragment's submitting flag is raised, or 11 after the whole list.
 */
package com.dangdang.buy2.product.fragment;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ImageCompressTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;
    /**
     * The caller shares this list, and each entry is overwritten in turn, so the caller reads the
     * compressed paths from the same list.
     */
    final List imagePaths;

    ImageCompressTask(ShortBookScoreFragment fragment, List imagePaths) {
        this.fragment = fragment;
        this.imagePaths = imagePaths;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17927, new Class[0], Void.TYPE).isSupported) {
            for (int i = 0; i < this.imagePaths.size(); i = i + 1) {
                String path = (String) this.imagePaths.get(i);
                // Empty entries are left as they are, but the submitting check below still runs
                // for them.
                if (!TextUtils.isEmpty(path)) {
                    String compressPath = ImageUtils.compressImageToFile(path, 720, 1280);
                    if (TextUtils.isEmpty(compressPath)) {
                        // compression failed
                        this.fragment.handler.sendEmptyMessage(101);
                        return;
                    }
                    // For paths a, b and c where b fails: a is replaced, message 101 is sent, and
                    // c stays untouched.
                    this.imagePaths.set(i, compressPath);
                }
                if (this.fragment.submitting) {
                    // stop compressing once the flag is raised
                    this.fragment.handler.sendEmptyMessage(10);
                    return;
                }
            }
            // every image has been processed
            this.fragment.handler.sendEmptyMessage(11);
        }
    }
}
