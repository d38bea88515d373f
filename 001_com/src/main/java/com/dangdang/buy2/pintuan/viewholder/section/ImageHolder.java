/*
 * Finds the views of an image-led product cell: the cell root, a product image with rounded
 * corners, an overlay image, and a nested PriceHolder that searches the same view group.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageHolder extends BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    public View rootView;
    public ImageView layerImage;
    public RoundedImageView productImage;
    public PriceHolder priceHolder;

    @Override
    public final void bindViews(ViewGroup viewGroup) {
        Class[] clsArr = {ViewGroup.class};
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, patchRedirect, false, 17722, clsArr, Void.TYPE).isSupported) {
            return;
        }

        super.bindViews(viewGroup);
        // Unlike the fields filled by findView, rootView is the group passed in.
        this.rootView = viewGroup;
        // A fresh PriceHolder is made on every bind and searches the same group for its price
        // views.
        this.priceHolder = new PriceHolder();
        this.priceHolder.bindViews(viewGroup);
        this.layerImage = (ImageView) findView(R.id.layer_image);
        this.productImage = (RoundedImageView) findView(R.id.product_image);
        // product_image must exist here; its own context converts the 4 dp radius to pixels.
        this.productImage.setCornerRadius(CommonUtils.dpToPx(this.productImage.getContext(), 4));
    }
}
