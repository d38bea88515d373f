/*
 * Binds one checkout product into a small row: a rounded product image loaded through ImageLoader
 * and a buy count with an x prefix. A null product hides the whole holder instead of leaving old
 * content. Any non-null product shows the holder again, which matters because a recycled holder
 * may have been hidden before.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.Product;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckOutCouponProductVH extends DDCommonVH {
    public static ChangeQuickRedirect changeRedirect;
    private TextView countText;
    private CustomRoundAngleImageView productImage;

    public CheckOutCouponProductVH(Context context, View itemView) {
        super(context, itemView);
        this.productImage = (CustomRoundAngleImageView) itemView.findViewById(R.id.iv);
        this.countText = (TextView) itemView.findViewById(R.id.tv_count);
    }

    @Override
    public void onBind(int i, Object o) {
        Product product = (Product) o;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), product}, this, changeRedirect, false, 9968, new Class[]{Integer.TYPE, Product.class}, Void.TYPE).isSupported) {
            if (product == null) {
                hideVH();
                return;
            }
            showVH();
            ImageLoader.getInstance().load(this.context, product.getProductImgUrl(), this.productImage);
            // Example: a buy count of 3 is shown as x3.
            this.countText.setText("x" + product.getBuyCount());
        }
    }
}
