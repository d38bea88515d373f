/*
 * Copies the banner image and link of a loaded product into this floor, then raises event 26
 * through setEvent.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerModel extends BaseFloorModel
    implements ProductDataCallback
{

    public static ChangeQuickRedirect changeQuickRedirect;
    public String bannerImage;
    public String bannerLink;

    public BannerModel()
    {
    }

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16197, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // Reads magicproduct.product directly, so both must be non-null. The event is set only
            // after both fields are filled.
            bannerImage = magicproduct.product.bannerImage;
            bannerLink = magicproduct.product.bannerLink;
            setEvent(26);
            return;
        }
    }
}
