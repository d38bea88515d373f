/*
 * Fills the bottom button state for an item that is out of stock. It records the product and
 * status, clears the second icon, updates the shop icon, and sets the buttons and the out-of-stock
 * recommendation text.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.MagicProductBtnStatus;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OutOfStockBtnStatus extends MagicProductBtnUpdater {
    public static ChangeQuickRedirect redirect4;

    public OutOfStockBtnStatus(MagicPageView magicPageView) {
        super(magicPageView);
    }

    @Override // com.dangdang.buy2.magicproduct.button.MagicProductBtnUpdater
    public final void applyStatus(MagicProductBtnStatus magicProductBtnStatus) {
        if (PatchProxy.proxy(new Object[]{magicProductBtnStatus}, this, redirect4, false, 18910, new Class[]{MagicProductBtnStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        this.product2 = this.presenter.getMagicProduct().mProduct;
        this.btnStatus = magicProductBtnStatus;
        magicProductBtnStatus.setHasIcon2(false);
        updateShopIcon(magicProductBtnStatus);
        Product product = this.presenter.getProduct();
        // With a non-blank ebook id that supports ebook buying, two buttons are shown with events
        // 92 and 93; otherwise a single button with event 92.
        if (!StringUtils.isBlank(product.ebook_pid) && product.is_support_buy_ebook) {
            magicProductBtnStatus.setBtnLeft("查看相似").setLeftEvent(92).setBtnRight("购买电子书").setRightEvent(93);
        } else {
            magicProductBtnStatus.setSingleBtn("查看相似", true, 92);
        }
        magicProductBtnStatus.hasOutRec = false;
        magicProductBtnStatus.outOfStockRecStr = "该商品已下架，去看看相似商品吧！";
    }
}
