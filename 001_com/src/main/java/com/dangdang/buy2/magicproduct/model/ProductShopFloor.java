/*
 * Describes the shop block of a product page and picks its view type from the shop type code. The
 * four known codes map to view types 40 to 43, except that a brand shop of a clothing product with
 * a banner image uses 60.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductShopFloor extends MagicModel implements IModelBindType{
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public static final String DD_SHOP = "0";
	
	public static final String DD_BRAND_SHOP = "1";
	
	public static final String BRAND_SHOP = "2";

    public static final String DIRECT_SALE_SHOP = "3";

	public String shopName;
	public String shopLogo;
	
	public String type; 
	
	public String shopUrl; 
	
	public String fansCount;
	
	public String productCount;

	
	public String bannerImageUrl; 
	
	public String bannerJumpUrl; 
	
	public List<ShopScore> scores;
	
	public static class ShopScore {
		public String rank;
		public String score;
		public String scoreDesc;
	}
	
	@Override
	public void bindViewType(){
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19128, new Class[0], void.class).isSupported) {
			return;
		}
		int ruleViewType;
		
		// An empty type sets -1 rather than leaving the earlier view type.
		if (TextUtils.isEmpty(type)) {
			setViewType(-1);
			return;
		}
		switch (type) {
		case DD_SHOP:
			ruleViewType = 40;
			break;
		case DD_BRAND_SHOP:
			ruleViewType = 41;
			break;
		case BRAND_SHOP:
			ruleViewType = 42;
			// magicProduct must be non-null for type "2"; e.g. clothing with a non-empty
			// bannerImageUrl gives 60, any other case 42.
			if (magicProduct.isClothing()) {
				if (!StringUtils.isEmpty(bannerImageUrl)) {
					ruleViewType = 60;
				}
			}
			break;
        case DIRECT_SALE_SHOP:
            ruleViewType = 43;
            break;
		default:
			// unknown shop types keep the current view type
			return;
		}
		setViewType(ruleViewType);
	}
}
