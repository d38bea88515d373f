/*
 * Copies a cart line into a ColorSizeBuilder: the id, the name, the promotion price as both
 * prices, the image, and the editing count as both the default and the product count. It also
 * takes the default color and size from the editing attributes. A null cart entry leaves the
 * builder unchanged.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.model.CartAttribute;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CartProductBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private CartProductEntity cartProduct;

	public CartProductBinder(CartProductEntity cartProduct) {
		this.cartProduct = cartProduct;
	}

	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9418, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == cartProduct) return;
		builder.withProductId(cartProduct.productId)
				.withProductName(cartProduct.productName)
				.withPromoPrice(cartProduct.promotionPrice)
				.withPrice(cartProduct.promotionPrice)
				.withImage(cartProduct.productImage)
				.withDefaultCount(cartProduct.editingCount)
				.withProductCount(cartProduct.editingCount);
		ArrayList<CartAttribute> attributes = cartProduct.editingAttribute;
		// Attributes are read by position. One attribute sets only the color, and two set the
		// color and then the size, so [red, XL] gives color red and size XL. An empty list, or
		// three or more attributes, sets neither.
		if (attributes != null && attributes.size() > 0) {
			if (attributes.size() == 1) {
				builder.withDefaultColor(attributes.get(0).attributeValue);
			} else if (attributes.size() == 2) {
				builder.withDefaultColor(attributes.get(0).attributeValue);
				builder.withDefaultSize(attributes.get(1).attributeValue);
			}
		}

	}
}
