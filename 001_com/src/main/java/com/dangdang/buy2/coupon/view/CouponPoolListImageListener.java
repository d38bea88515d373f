/*
 * Receives the result of loading a share image for an item of the coupon pool list and then asks
 * CouponPoolListFragment to show its share dialog. On success the drawable is first stored as a
 * bitmap on the ShareContent; on failure the dialog opens with the content as it is.
 */
package com.dangdang.buy2.coupon.view;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券列表图片请求回调
 */
public final class CouponPoolListImageListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;
    /**
     * Passed to showShareDialog as a ShareInfo at both call sites; a null value skips the dialog
     * entirely.
     */
    final ShareContent content;

    CouponPoolListImageListener(CouponPoolListFragment fragment, ShareContent content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 10129, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            if (this.content != null) {
                this.content.bitmap = CommonUtils.getDrawableBitmap(drawable);
                CouponPoolListFragment.showShareDialog(this.fragment, (ShareInfo) this.content);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10130, new Class[0], Void.TYPE).isSupported && this.content != null) {
            CouponPoolListFragment.showShareDialog(this.fragment, (ShareInfo) this.content);
        }
    }
}
