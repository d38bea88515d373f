/*
 * Configures the bottom bar for a product that is off the shelf. It disables favorites, applies
 * the state through the parent, then offers a "查看相似" (see similar) action. If the product has an
 * ebook pid and supports buying the ebook, the action also gets the hint "购买电子书" (buy e-book) with
 * sizes 92 and 93. Otherwise setActionWithSize sets the action with size 92.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.model.BottomBarConfig;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OffShelfPresenter extends BuyButtonPresenter {
    public static ChangeQuickRedirect changeRedirect;

    public OffShelfPresenter(MagicProductView host) {
        super(host);
    }

    @Override
    public final void bindProduct(BottomBarConfig buyState) {
        if (PatchProxy.proxy(new Object[]{buyState}, this, changeRedirect, false, 15890, new Class[]{BottomBarConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        this.product = this.host.getPriceModel().product;
        this.buyState = buyState;
        buyState.setFavEnabled(false);
        // Changes made after this call, such as the action text and isVisible, go to the same
        // buyState object the parent received.
        applyBuyState(buyState);
        Product product = this.host.getProduct();
        if (!CommonUtils.isEmpty(product.ebook_pid) && product.is_support_buy_ebook) {
            buyState.actionText = "查看相似";
            buyState.itemWidth = 92;
            buyState.hintText = "购买电子书";
            buyState.itemHeight = 93;
        } else {
            buyState.setActionWithSize("查看相似", 92);
        }
        buyState.isVisible = false;
        // The text tells the user the item is off the shelf and points them to similar items.
        buyState.buttonText = "该商品已下架，去看看相似商品吧！";
    }
}
