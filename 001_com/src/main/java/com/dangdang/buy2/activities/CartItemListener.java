/*
 * Relays cart-change callbacks from SmallCartView to the product list activity by calling
 * showColorSizeFragment with the same ColorSizeEntity and product it received.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartItemListener implements SmallCartView.CartChangeListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CartItemListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void onCartChanged(ColorSizeEntity s, BaseProductInfo p) {
    // A patch that reports isSupported replaces this body, so showColorSizeFragment is not called.
    if (PatchProxy.proxy(new Object[]{s, p}, this, patchRedirect, false, 5344, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
        return;
    }
	this.activity.showColorSizeFragment(s, p);
}
}
