/*
 * Holds the customs tax floor: handler copies the product's tax_fee string into fee unchanged,
 * with no patch check or formatting.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 海关税费
 */
public class ProductOverSeaFloor extends MagicModel implements IMagicHandler {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String fee;

	@Override
	public void handler(MagicProduct product) {
		fee = product.mProduct.tax_fee;
	}

}
