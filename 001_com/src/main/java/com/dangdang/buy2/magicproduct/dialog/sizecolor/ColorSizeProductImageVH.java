/*
 * Binds one ProductItem to the slideshow image: it loads the item's large image URL, or its
 * regular one when that is empty, and makes the image clickable.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 多颜色/型号浮层商详图片项
 *
 */
public class ColorSizeProductImageVH extends ComponentVH implements ClickListenerBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView image;

    /**
     * Set by the adapter when the holder is created; bind does not call it directly but passes
     * this holder to ColorSizeClickListener.
     */
    View.OnClickListener clickListener;

    @Override
    public final void bind(int position, Object model) {
        ProductItem object = (ProductItem) model;
        if (PatchProxy.proxy(new Object[]{position, object}, this, changeQuickRedirect, false, 18386, new Class[]{Integer.TYPE, ProductItem.class}, Void.TYPE).isSupported) {
            return;
        }
        String imgUrl = "";
        if (object != null) {
            // itemImgLUrl wins when it is non-empty; otherwise itemImgUrl is used, even if that is
            // empty too.
            imgUrl = TextUtils.isEmpty(object.itemImgLUrl) ? object.itemImgUrl : object.itemImgLUrl;
            image.setOnClickListener(new ColorSizeClickListener(this));
            // The product is stored on the image under key Integer.MIN_VALUE, replacing the one
            // from the previous bind of this recycled view; with a null model, the listener and
            // tag from an earlier bind stay.
            image.setTag(Integer.MIN_VALUE, object);
        }
        ImageLoader.getInstance().load(context, imgUrl, image);
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public ColorSizeProductImageVH(Context context, View view) {
        super(context, view);
        image = view.findViewById(R.id.iv_product);
    }
}
