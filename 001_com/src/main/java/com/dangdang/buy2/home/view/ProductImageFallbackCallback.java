/*
 * Listener for the product view's small label image with the same steps as ProductImageCallback. A
 * completed load sizes smallLabelIv to the drawable's intrinsic width and height and then loads
 * item.smallImgUrl into it. A failed load clears the image, and both paths check first that
 * smallLabelIv exists.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按图片原始尺寸设置小标签图大小后再加载
 */
public final class ProductImageFallbackCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumnProductView productView;
    final SeckillCard item;

    ProductImageFallbackCallback(HomeColumnProductView view, SeckillCard item) {
        this.productView = view;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14434, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productView.smallLabelIv == null || drawable == null) {
            return;
        }
        ViewGroup.LayoutParams params = productView.smallLabelIv.getLayoutParams();
        params.width = drawable.getIntrinsicWidth();
        // Example: a 60x30 drawable makes the view 60 px wide and 30 px high, replacing whatever
        // size the layout set.
        params.height = drawable.getIntrinsicHeight();
        productView.smallLabelIv.setLayoutParams(params);
        // The follow-up load uses plain load with no options and no listener.
        ImageLoader.getInstance().load(productView.getContext(), item.smallImgUrl, productView.smallLabelIv);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (productView.smallLabelIv != null) {
            productView.smallLabelIv.setImageDrawable(null);
        }
    }
}
