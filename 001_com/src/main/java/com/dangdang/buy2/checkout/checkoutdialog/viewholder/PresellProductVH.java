/*
 * Binds one presale product row. onBind casts the item to PreSellEntity.ProductEntity, loads its
 * image with the context inherited from DDCommonVH, and writes the product name and an x-prefixed
 * quantity.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PreSellEntity;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 预售商品项ViewHolder Presell Product VH
 */
public class PresellProductVH extends DDCommonVH {
    /**
     * Robust hot-fix hook that can replace onBind at runtime.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView productImage;
    private TextView productCountText;
    private TextView productNameText;
    private TextView errorMsgText;
    private TextView countText;

    public PresellProductVH(Context context, View itemView) {
        super(context, itemView);
        productImage = (ImageView) itemView.findViewById(R.id.iv_product_img);
        productCountText = (TextView) itemView.findViewById(R.id.tv_product_count);
        productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
        errorMsgText = (TextView) itemView.findViewById(R.id.tv_error_msg);
        countText = (TextView) itemView.findViewById(R.id.tv_count);
    }

    @Override
    public void onBind(int position, Object data) {
        // The cast comes before the patch check, so data must be a PreSellEntity.ProductEntity.
        PreSellEntity.ProductEntity productEntity = (PreSellEntity.ProductEntity) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), productEntity}, this, changeQuickRedirect, false, 10018, new Class[]{Integer.TYPE, PreSellEntity.ProductEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        ImageLoader.getInstance().load(this.context, productEntity.getImgUrl(), productImage);
        productNameText.setText(productEntity.getProductName());
        // E.g. quantity 2 shows x2.
        countText.setText("x" + productEntity.getProductQuantity());
    }
}
