/*
 * Handles a tap on a hot area of an image map by dispatching an action through the holder's
 * callback. The tapped ShopTextInfo's titleText becomes the event key and its subtitleText the
 * parameter.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.dangdang.buy2.shop.model.product.ShopTextInfo;
import com.dangdang.buy2.shop.view.HotImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageMapClickListener implements HotImageView.OnHotClickListener {
    final PhoneImageMapVH imageMapVH;

    ImageMapClickListener(PhoneImageMapVH phoneImageMapVH) {
        this.imageMapVH = phoneImageMapVH;
    }

    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onHotClick(View view, Object obj) {

        // The cast runs before the patch check. A payload that is not a ShopTextInfo therefore
        // throws ClassCastException even when a patch would handle the call.
        ShopTextInfo shopTextInfo = (ShopTextInfo) obj;
        if (PatchProxy.proxy(new Object[]{view, shopTextInfo}, this, patchRedirect, false, 19886, new Class[]{View.class, ShopTextInfo.class}, Void.TYPE).isSupported) {

            return;
        }

        this.imageMapVH.callback.dispatchAction(shopTextInfo.titleText, "floor=" + this.imageMapVH.getTrackingKey(), shopTextInfo.subtitleText);
    }
}
