/*
 * Passes cart change events from the small cart view to the list activity, which opens its color
 * and size fragment for the given entity and product.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductListCartListener implements SmallCartView.CartChangeListener {
	public static ChangeQuickRedirect patchRedirect;

    /*package*/ ProductListCartListener(NewProductListActivity web){
        activity = web;
    }
    @Override
    public final void onCartChanged(ColorSizeEntity node, com.dangdang.model.BaseProductInfo vo) {
        // When a patch redirect reports isSupported, the fragment is not shown.
        if (PatchProxy.proxy(new Object[]{node, vo}, this, patchRedirect, false, 4213, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.showColorSizeFragment(node, vo);
    }
    final NewProductListActivity activity;
}
