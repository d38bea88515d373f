/*
 * Video callback for a video holder: on an action from the video view it calls onCloseVideo, but
 * only when the holder's context is a MagicProductActivity. With any other context the call does
 * nothing.
 */
package com.dangdang.business.product.viewholder;

import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.business.product.widget.ProductDetailVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoEventListener implements ProductDetailVideoView.VideoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductVideoVH videoVH;

    VideoEventListener(ProductVideoVH videoVH) {
        this.videoVH = videoVH;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (videoVH.context instanceof MagicProductActivity) {
            ((MagicProductActivity) videoVH.context).onCloseVideo();
        }
    }
}
