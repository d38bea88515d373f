/*
 * Copies a wish-list item's id, name and image url into a ColorSizeBuilder, and uses its single
 * price for both the regular and the promo price. A null wish leaves the builder unchanged.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private BaseProductInfo.Wish wish;

	public WishBinder(BaseProductInfo.Wish wish) {
		this.wish = wish;
	}

	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9422, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == wish) return;
		builder.withProductId(wish.id).withPrice(wish.price).withProductName(wish.name).withImage(wish.image_url).withPromoPrice(wish.price);
	}
}
