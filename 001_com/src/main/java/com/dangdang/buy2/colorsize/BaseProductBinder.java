/*
 * Copies a BaseProductInfo's id, name, price and image url into a ColorSizeBuilder when it is
 * passed to the builder's apply method. A null product leaves the builder untouched.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private BaseProductInfo productInfo;

	public BaseProductBinder(BaseProductInfo productInfo) {
		this.productInfo = productInfo;
	}
	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9417, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == productInfo) return;
		// The single price fills both the promo price and the regular price, so the two always
		// match.
		builder.withProductId(productInfo.id)
				.withProductName(productInfo.name)
				.withPromoPrice(productInfo.price)
				.withPrice(productInfo.price)
				.withImage(productInfo.image_url);
	}
}
