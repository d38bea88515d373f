/*
 * Copies a gift into a ColorSizeBuilder and uses its dangdangPrice for every price field except
 * the promo price. When the gift carries a product, that product supplies the promo price, the
 * image and the default color and size. Otherwise only the gift image is added.
 */
package com.dangdang.buy2.colorsize;

import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftProductBinder implements ColorSizeFiller {
	public static ChangeQuickRedirect changeQuickRedirect;
	private GiftEntity giftEntity;

	public GiftProductBinder(GiftEntity giftEntity) {
		this.giftEntity = giftEntity;
	}

	@Override
	public final void fill(ColorSizeBuilder builder) {
		if (PatchProxy.proxy(new Object[]{builder}, this, changeQuickRedirect, false, 9419, new Class[]{ColorSizeBuilder.class}, void.class).isSupported) {
			return;
		}
		if (null == giftEntity) return;
		builder.withProductId(giftEntity.giftId)
				.withProductName(giftEntity.giftName)
				.withVipPrice(giftEntity.dangdangPrice)
				.withSalePrice(giftEntity.dangdangPrice)
				.withOriginalPrice(giftEntity.dangdangPrice)
				.withExclusivePrice(giftEntity.dangdangPrice)
				.withPrice(giftEntity.dangdangPrice);
		if (null != giftEntity.product) {
			builder.withPromoPrice(giftEntity.product.salePrice).withImage(giftEntity.product.image);
			// Color and size map straight across only when the entity exists and its colorName
			// equals the product's. When the entity is null or the names differ, the two are
			// swapped, so the size becomes the default color. A non-null entity with a null
			// colorName throws here.
			if (builder.getColorSizeEntity() != null && builder.getColorSizeEntity().colorName.equals(giftEntity.product.colorName)) {
				builder.withDefaultColor(giftEntity.product.color).withDefaultSize(giftEntity.product.size);
			} else {
				builder.withDefaultColor(giftEntity.product.size).withDefaultSize(giftEntity.product.color);
			}
		} else {
			builder.withImage(giftEntity.giftImage);
		}
	}
}
