/*
 * Receives the result of loading the share image in MyCouponPoolActivity and then opens sharing
 * through MyCouponPoolActivity.openShare. A loaded drawable is first stored on the ShareInfo as a
 * bitmap, while a failed load opens sharing with the content unchanged. Null content skips both
 * paths.
 */
package com.dangdang.buy2.coupon.view;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 我的优惠券图片加载回调
 */
public final class MyCouponPoolImageListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolActivity activity;
    final ShareInfo content;

    MyCouponPoolImageListener(MyCouponPoolActivity activity, ShareInfo content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 10156, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            if (this.content != null) {
                // The bitmap must be set before openShare so that the share carries the picture.
                this.content.bitmap = CommonUtils.getDrawableBitmap(drawable);
                MyCouponPoolActivity.openShare(this.activity, this.content);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10157, new Class[0], Void.TYPE).isSupported && this.content != null) {
            MyCouponPoolActivity.openShare(this.activity, this.content);
        }
    }
}
