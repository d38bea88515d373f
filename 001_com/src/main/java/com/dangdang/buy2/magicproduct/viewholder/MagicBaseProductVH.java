/*
 * Base holder for product-info floors; its only work is to set the item's top padding from the
 * product's price floor. Subclasses call super.bind first and then fill their own views. bind
 * reads bindBean.magicProduct, so bindBean must not be null.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.MixProductInfoFloor;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicBaseProductVH extends ComponentVH<MixProductInfoFloor> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MagicBaseProductVH(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public void bind(int position, MixProductInfoFloor bindBean) {
        if (PatchProxy.proxy(new Object[]{position, bindBean}, this, changeQuickRedirect, false, 19372, new Class[]{int.class, MixProductInfoFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // bindAccessLicense returns early for a null magicProduct, so a floor without a product
        // leaves the padding as it was.
        bindAccessLicense(bindBean.magicProduct);
    }

    /**
     * 根据价格楼层的券和促销信息调整顶部内边距
     */
    private void bindAccessLicense(MagicProduct productModel) {
        if (PatchProxy.proxy(new Object[]{productModel}, this, changeQuickRedirect, false, 19373, new Class[]{MagicProduct.class}, Void.TYPE).isSupported || productModel == null) {
            return;
        }

        ProductPriceFloor priceFloor = productModel.priceFloor;
        if (priceFloor != null) {
            // The bottom padding is read and written back unchanged, while left and right are
            // reset to 0 on every call.
            int bottom = itemView.getPaddingBottom();
            if ("0".equals(priceFloor.oldType) || priceFloor.oldType == null) {
                itemView.setPadding(0, 0, 0, bottom);
            } else {
                // Example: oldType "1" with no coupons and no promoFloors gives a 14dp top inset,
                // while oldType "1" with one coupon gives 0. A null priceFloor skips all of this
                // and leaves the padding as it was.
                if (ListUtils.isEmpty(priceFloor.coupons) && ListUtils.isEmpty(priceFloor.promoFloors)) {
                    itemView.setPadding(0, CommonUtils.dpToPx(context, 14), 0, bottom);
                } else {
                    itemView.setPadding(0, 0, 0, bottom);
                }
            }
        }

    }


}
