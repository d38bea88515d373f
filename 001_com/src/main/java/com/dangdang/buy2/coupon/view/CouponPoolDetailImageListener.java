/*
 * Receives the result of loading the share image on the coupon pool detail screen and then opens
 * the activity's share dialog. On success the loaded picture is attached as a bitmap first; on
 * failure the dialog opens without it.
 */
package com.dangdang.buy2.coupon.view;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券详情页图片请求回调
 */
public final class CouponPoolDetailImageListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolDetailActivity activity;
    final ShareInfo content;

    CouponPoolDetailImageListener(CouponPoolDetailActivity activity, ShareInfo content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 10105, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // With no share content the dialog is not opened, on success or failure alike.
            if (this.content != null) {
                // The drawable is converted so that the share content carries a bitmap into
                // showShareDialog.
                this.content.bitmap = CommonUtils.getDrawableBitmap(drawable);
                this.activity.showShareDialog(this.content);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10106, new Class[0], Void.TYPE).isSupported && this.content != null) {
            this.activity.showShareDialog(this.content);
        }
    }
}
