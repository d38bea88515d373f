/*
 * Fills the more-sellers floor: handler copies the product's spuNum into shopNum, sets a fixed
 * label to show after that number, and calls setEvent(5).
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更多卖家
 */
public class ProductMoreShopFloor extends MagicModel implements IMagicHandler {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String shopNum;
	public String shopDesc;

	@Override
	public void handler(MagicProduct product) {
		// When a Robust patch takes over this call, it returns here and none of the fields below
		// is assigned.
		if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19110, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
			return;
		}
		shopNum = product.mProduct.spuNum;
		shopDesc = "个卖家在售";
		setEvent(5);
	}

}
