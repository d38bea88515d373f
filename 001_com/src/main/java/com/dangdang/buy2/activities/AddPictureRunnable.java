/*
 * Runnable that passes its stored string and two int values to ImageUtils.compressImage. It
 * appends the returned value to the review activity's imageUrls list and then calls refreshImages.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddPictureRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;
    final String text;
    final int offset;
    final int length;

    AddPictureRunnable(ActivityWriteReview activity, String s, int i1, int i2) {
        this.reviewActivity = activity;
        this.text = s;
        this.offset = i1;
        this.length = i2;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3298, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final String imageUrl = ImageUtils.compressImage(this.text, this.offset, this.length);
        // The add must come before refreshImages so that the redraw sees the new entry.
        this.reviewActivity.imageUrls.add(imageUrl);
        this.reviewActivity.refreshImages();
    }
}
