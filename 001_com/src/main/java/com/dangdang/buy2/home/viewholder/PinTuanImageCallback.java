/*
 * Sizes the PinTuan label image to the loaded drawable's aspect ratio at the view's set height,
 * then loads labelImgUrl into it.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.buy2.home.pit.FreshPinTuanBannerItem;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PinTuanImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshPinTuanVH holder;
    final FreshPinTuanBannerItem item;


    PinTuanImageCallback(HomeFreshPinTuanVH holder, FreshPinTuanBannerItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 14718,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.labelImage != null) {
            ViewGroup.LayoutParams params = holder.labelImage.getLayoutParams();
            // Integer math on the layout height: height 40 with a 120 by 60 drawable gives width
            // 80. The drawable needs a positive intrinsic height, and params.height must be a real
            // pixel size, not a match or wrap constant.
            int width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            params.width = width;
            holder.labelImage.setLayoutParams(params);
            ImageLoader.getInstance().load(holder.getContext2(), item.labelImgUrl, holder.labelImage);
        }
    }
}
