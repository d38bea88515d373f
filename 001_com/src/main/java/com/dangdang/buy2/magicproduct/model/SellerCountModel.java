/*
 * Fills the seller-count floor from the loaded product's spuNum, pairs it with a fixed label text,
 * then raises event 5.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SellerCountModel extends BaseFloorModel
    implements ProductDataCallback
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String sellerCount;
    public String sellerCountText;

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16183, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        }
        // The count stays as the product's string and the label is kept in a separate field; the
        // two are not joined here.
        sellerCount = magicproduct.product.spuNum;
        sellerCountText = "\u4E2A\u5356\u5BB6\u5728\u552E";
        setEvent(5);
    }
}
