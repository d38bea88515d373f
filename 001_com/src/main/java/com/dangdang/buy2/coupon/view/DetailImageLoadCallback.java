/*
 * Finishes a share item for CouponPoolDetailActivity when its image load ends. On success the
 * loaded drawable is turned into a bitmap and stored on the item. On success and on failure alike,
 * the item goes to onShareImageReady, so sharing goes on with or without a picture.
 */
package com.dangdang.buy2.coupon.view;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailImageLoadCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;

    final ShareInfo item;
    final CouponPoolDetailActivity activity;

    DetailImageLoadCallback(CouponPoolDetailActivity activity, ShareInfo item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 11995, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null item, both outcomes do nothing and the activity is never called.
        if (item != null) {
            item.shareBitmap = StringUtils.drawableToBitmap(drawable);
            activity.onShareImageReady(item);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11996, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The item is passed on with shareBitmap left at whatever value it already had.
        if (item != null) {
            activity.onShareImageReady(item);
        }
    }
}
