/*
 * Opens the product page for a tapped item in BaseProductListActivity. A product deep link is
 * built from the item's id and passed to UrlRouter.openUrl, together with the activity's pageType
 * and pageParams and the constant 1602.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.BaseProductAdapter;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductListClickListener implements BaseProductAdapter.ItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseProductListActivity activity;

    BaseProductListClickListener(BaseProductListActivity baseProductListActivity) {
        this.activity = baseProductListActivity;
    }

    @Override
    public final void onClick(BaseProductInfo productInfo, int p) {
        if (!PatchProxy.proxy(new Object[]{productInfo, new Integer(p)}, this, patchRedirect, false, 3397, new Class[]{BaseProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            UrlRouter.openUrl(this.activity, DeepLinkUrls.buildProductUrl(productInfo.id), 1602, this.activity.pageType, this.activity.pageParams);
        }
    }
}
