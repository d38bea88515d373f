/*
 * Builds the colour-size summary and image for non-book products. Related products take the name
 * of the matching related entry and raise event 39. Otherwise the selected colour and size are
 * quoted and joined into desc, and event 1 is raised.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductColorSizeFloor extends MagicModel implements IMagicHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	/*** 颜色尺码 */
	public String desc;
	/*** 商品图片 */
	public String productImg;

	@Override
	public void handler(MagicProduct magicProduct) {
		if (PatchProxy.proxy(new Object[]{magicProduct}, this, changeQuickRedirect, false, 19094, new Class[]{MagicProduct.class}, Void.TYPE)
				.isSupported) {
			return;
		}
		// Books and e-books return here with desc and productImg unchanged.
		if (magicProduct.isEBook || magicProduct.isBook) {
			return;
		}
		Product product = magicProduct.mProduct;
		// The related-product path takes the first small image, so it needs a non-empty
		// smallImages list. If no related entry has the product's id, desc keeps its earlier
		// value.
		if (this.magicProduct.isRelation) {
			productImg = product.smallImages.get(0);
			for (BaseProductInfo bpi : product.relationproducts) {
				if (product.id.equals(bpi.id)) {
					desc = bpi.name;
					break;
				}
			}
			setEvent(39);
			return;
		}
		// Without items or a selected colour-size item, nothing is set and no event fires.
		if (product.productItems.isEmpty() || product.colorSizeItem == null) {
			return;
		}
		String color = "";
		String size = "";
		if (!StringUtils.isEmpty(product.cs_attr1_name) && !StringUtils.isEmpty(product.colorSizeItem.color)) {
			color = "\"" + product.colorSizeItem.color + "\"";
		}
		if (!StringUtils.isEmpty(product.cs_attr2_name) && !StringUtils.isEmpty(product.colorSizeItem.size)) {
			size = "\"" + product.colorSizeItem.size + "\"";
		}

		// Example: colour "Red" and size "XL" give desc = three spaces, "Red" in quotes, " , "
		// then "XL" in quotes. Size alone gives three spaces then the quoted size.
		StringBuilder builder = new StringBuilder("");
		if (!TextUtils.isEmpty(color)) {
			builder.append("   " + color);
		}
		if (!TextUtils.isEmpty(size)) {
			if (!TextUtils.isEmpty(color)) {
				builder.append(" , " + size);
			} else {
				builder.append("   " + size);
			}
		}
		desc = builder.toString();
		// The item image is used only when the first attribute name is exactly "颜色" (colour).
		if ("颜色".equals(product.cs_attr1_name)) {
			productImg = product.colorSizeItem.itemImgUrl;
		}
		setEvent(1);
	}
}
