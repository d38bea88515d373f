/*
 * Single banner floor: handler copies the banner image and link from the product data into
 * bannerImg and bannerUrl and sets event 26.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductSingleBannerFloor extends MagicModel implements IMagicHandler{
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public String bannerImg;

	public String bannerUrl;
	
	@Override
	public void handler(MagicProduct product){
		if (PatchProxy.proxy(new Object[]{product}, this, changeQuickRedirect, false, 19129,
				new Class[]{MagicProduct.class}, void.class).isSupported) {
			return;
		}
		bannerImg = product.mProduct.bannerImage;
		bannerUrl = product.mProduct.bannerLink;
		setEvent(26);
	}
	
}
