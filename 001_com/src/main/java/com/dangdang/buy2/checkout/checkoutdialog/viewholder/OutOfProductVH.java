/*
 * Binds one product row of the checkout out-of-stock list. bind casts the item to
 * CheckoutOutOfStockModel.ProductInfo and sets every child view from its flags and strings.
 * isLimitDialog picks one of two looks for the name and image. isOutOfStock toggles the sold-out
 * badge and suppresses the image tip, and an empty errorMsg or imgTips hides its label. Each view
 * is set in both branches, so a recycled holder never keeps the look of an earlier item.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.CheckoutOutOfStockModel;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品缺货项ViewHolder Product out of stock
 */
public class OutOfProductVH extends ComponentVH {
    /**
     * Robust hot-fix hook: when a redirect installed here claims a method, the patched body runs
     * and the code below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView productImage;
    private ImageView outOfStockIcon;
    private TextView productCountText;
    private TextView productNameText;
    private TextView errorMsgText;
    private TextView countText;

    public OutOfProductVH(Context context, View itemView) {
        super(context, itemView);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_img);
        outOfStockIcon = (ImageView) itemView.findViewById(R.id.iv_out_of_stock);
        productCountText = (TextView) itemView.findViewById(R.id.tv_product_count);
        productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
        errorMsgText = (TextView) itemView.findViewById(R.id.tv_error_msg);
        countText = (TextView) itemView.findViewById(R.id.tv_count);
    }

    @Override
    public final void bind(int position, Object data) {
        // The cast runs before the patch check, so data must be a ProductInfo, or a
        // ClassCastException is thrown even when a patch would handle the call.
        CheckoutOutOfStockModel.ProductInfo productInfo = (CheckoutOutOfStockModel.ProductInfo) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), productInfo}, this, changeQuickRedirect, false, 10009, new Class[]{Integer.TYPE, CheckoutOutOfStockModel.ProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // In the limit dialog the name stays on one line in the darker color and the image is
        // fully opaque. Otherwise the name may wrap to two lines, turns gray, and the image is
        // drawn at half opacity.
        if (productInfo.isLimitDialog) {
            productNameText.setLines(1);
            productNameText.setTextColor(Color.parseColor("#353535"));
            productImage.setAlpha(1.0f);
        } else {
            productNameText.setLines(2);
            productNameText.setTextColor(Color.parseColor("#999999"));
            productImage.setAlpha(0.5f);
        }
        if (productInfo.isOutOfStock) {
            ViewUtils.show(outOfStockIcon);
        } else {
            ViewUtils.hide(outOfStockIcon);
        }
        ImageLoader.getInstance().load(this.context, productInfo.imgUrl, productImage);
        // The image tip shows only when it is non-empty and the item is in stock, so a sold-out
        // item shows the badge instead of the tip.
        if (StringUtils.isEmpty(productInfo.imgTips) || productInfo.isOutOfStock) {
            ViewUtils.hide(productCountText);
        } else {
            productCountText.setText(productInfo.imgTips);
            ViewUtils.show(productCountText);
        }
        productNameText.setText(productInfo.name);
        if (StringUtils.isEmpty(productInfo.errorMsg)) {
            ViewUtils.hide(errorMsgText);
        } else {
            errorMsgText.setText(productInfo.errorMsg);
            ViewUtils.show(errorMsgText);
        }
        // The quantity gets an x prefix, e.g. count 3 shows x3.
        countText.setText("x" + productInfo.count);
    }
}
