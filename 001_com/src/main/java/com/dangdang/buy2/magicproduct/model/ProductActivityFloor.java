/*
 * Holds the two rebate reminders of a product: handler takes the activity list from the product
 * and bindViewType selects view type 52.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Title: 返利两行活动提醒
 */
public class ProductActivityFloor extends MagicModel implements IMagicHandler, IModelBindType {
	public static ChangeQuickRedirect changeQuickRedirect;
	public List<Product.ActivityModel> activityModels;// 两条返利

	@Override
	public void handler(MagicProduct magicProduct) {
		// handler has no redirect check and stores the product's own list object, so later changes
		// to that list show here too.
		activityModels = magicProduct.mProduct.activityModels;
	}

	@Override
	public void bindViewType() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19086, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
		setViewType(52);
	}
}
