/*
 * Drops an image from the fragment's imgUrls when the rich-text adapter reports that content as
 * removed.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.adapter.RichAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookPhotoRemoveListener implements RichAdapter.TextCallback {
    public static ChangeQuickRedirect patchRedirect;

    final LongBookScoreFragment fragment;

    LongBookPhotoRemoveListener(LongBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onContentChanged(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 17907, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // If content is not in imgUrls, the collection is left unchanged.
        this.fragment.imgUrls.remove(content);
    }
}
