/*
 * Receives the share image loaded by LotteryDetailRequest.parseShareData and stores it as a bitmap
 * on that request's shareInfo.
 */
package com.dangdang.buy2.lottery.request;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享图片
 */
public final class ShareImageCallback extends SimpleLoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LotteryDetailRequest detailRequest;

    /**
     * The constructor is package-private, so only code in this package, such as the detail
     * request, can create this callback.
     */
    ShareImageCallback(LotteryDetailRequest detailRequest) {
        this.detailRequest = detailRequest;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if(PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14921, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // This relies on parseShareData having created shareInfo before the load began.
        detailRequest.shareInfo.bitmap = CommonUtils.getDrawableBitmap(drawable);
    }
}
