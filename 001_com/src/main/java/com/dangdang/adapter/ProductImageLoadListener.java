/*
 * Listens for a product image finishing its load and switches that row's ImageView to CENTER_CROP.
 * The loaded drawable is not used; only the scale type changes.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索结果中具体商品的图片加载监听器
 */
public final class ProductImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder is captured at construction, so the scale change goes to whatever image this
     * holder owns when the load completes.
     */
    final ProductAdapter2.ViewHolder holder;
    final ProductAdapter2 owner;

    ProductImageLoadListener(ProductAdapter2 adapter, ProductAdapter2.ViewHolder viewHolder) {
        this.owner = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        // A patched call skips the scale-type change entirely.
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 903, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        } else {
            this.holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
