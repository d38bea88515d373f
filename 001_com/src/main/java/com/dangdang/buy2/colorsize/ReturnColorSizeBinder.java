/*
 * Fills a ColorSizeBuilder for the return and exchange flow from ColorSizeForReturnData. It sets
 * the product id, uses the current color and size as defaults, and sets the fromReturn flag, which
 * toBundle writes as FROM_RETURN. No price or image is set.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReturnColorSizeBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private ColorSizeForReturnData colorSizeForReturn;

	public ReturnColorSizeBinder(ColorSizeForReturnData colorSizeForReturn) {
		this.colorSizeForReturn = colorSizeForReturn;
	}

	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9421, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == colorSizeForReturn) return;
		// The name is a fixed label meaning returns and exchanges rather than the product's own
		// name.
		builder.withProductId(colorSizeForReturn.productId).withProductName("退换货")
				.withDefaultColor(colorSizeForReturn.currentColor)
				.withDefaultSize(colorSizeForReturn.currentSize)
				.fromReturn();
	}
}
