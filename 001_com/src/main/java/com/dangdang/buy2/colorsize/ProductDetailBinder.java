/*
 * Copies a product-detail Product into a ColorSizeBuilder. It always sets the id, the name and
 * price_1 as the price. When a colorSizeItem is present, that item also supplies the promo price,
 * the image and the default color and size.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductDetailBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private Product product;

	public ProductDetailBinder(Product product) {
		this.product = product;
	}

	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9420, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == product) return;
		builder.withProductId(product.id)
				.withProductName(product.name)
				.withPrice(product.price_1);
		if (null != product.colorSizeItem) {
			builder.withPromoPrice(product.colorSizeItem.promo_price)
					.withImage(product.colorSizeItem.itemImgUrl)
					.withDefaultColor(product.colorSizeItem.color)
					.withDefaultSize(product.colorSizeItem.size);
		} else if (null != product.bigImages && product.bigImages.size() > 0) {
			builder.withImage(product.bigImages.get(0));
		}
	}
}
