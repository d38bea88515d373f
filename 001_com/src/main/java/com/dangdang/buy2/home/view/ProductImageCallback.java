/*
 * Listener for the product view's small label image: once a load completes it sizes smallLabelIv
 * to the drawable's intrinsic width and height, then loads item.smallImgUrl into it. A null
 * drawable or missing view skips the resize and the load, and a failed load clears the view's
 * image.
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
public final class ProductImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumnProductView productView;
    final SeckillCard item;

    ProductImageCallback(HomeColumnProductView view, SeckillCard item) {
        this.productView = view;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14432, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (productView.smallLabelIv == null || drawable == null) {
            return;
        }
        ViewGroup.LayoutParams params = productView.smallLabelIv.getLayoutParams();
        // Both dimensions come straight from the drawable, so a 48x24 drawable yields a 48x24 view
        // whatever size the layout gave it.
        params.width = drawable.getIntrinsicWidth();
        params.height = drawable.getIntrinsicHeight();
        productView.smallLabelIv.setLayoutParams(params);
        // The second load uses plain load, with no options and no listener.
        ImageLoader.getInstance().load(productView.getContext(), item.smallImgUrl, productView.smallLabelIv);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        productView.smallLabelIv.setImageDrawable(null);
    }
}
