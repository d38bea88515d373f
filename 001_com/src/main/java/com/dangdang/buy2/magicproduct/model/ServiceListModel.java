/*
 * Holds a list of service items, each with a title, a description and an enabled flag. On product
 * load it only raises event 24; this code never fills items.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ServiceListModel extends BaseFloorModel
    implements ProductDataCallback
{
    public static final class ServiceItem
    {

        public String desc;
        public boolean enabled;
        public String title;

        public ServiceItem()
        {
        }
    }


    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ServiceItem> items;

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        if (PatchProxy.proxy(new Object[] {
    magicproduct
}, this, changeQuickRedirect, false, 16195, new Class[] {
    MagicProduct.class
}, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            setEvent(24);
            return;
        }
    }
}
