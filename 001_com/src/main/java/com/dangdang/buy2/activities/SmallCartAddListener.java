/*
 * Passes cart-change events from the small cart widget on to the store search activity, which
 * opens its color and size dialog for the given color-size entry and product.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmallCartAddListener implements SmallCartView.CartChangeListener
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivityStoreSearch activity;
	
	SmallCartAddListener(final ActivityStoreSearch activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onCartChanged(final ColorSizeEntity colorSize, final BaseProductInfo product)
	{
		// When a Robust patch handles the call, the dialog is not opened here.
		if (PatchProxy.proxy(new Object[]{colorSize, product}, this, changeQuickRedirect, false, 2158, new Class[]{ColorSizeEntity.class, BaseProductInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		activity.showColorSizeDialog(colorSize, product);
	}
}
