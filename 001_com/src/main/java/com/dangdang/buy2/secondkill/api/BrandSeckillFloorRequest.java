/*
 * Builds the paged brand_seckill_gather request for one tab and parses its reply into a
 * BrandSeckillFloorModel. Each request() call advances pageIndex by one before sending it.
 * hanler() replaces floorModel with a new model holding the times, the today flag and each shop
 * with its products, and sets hasMore from isLastPage. getFloorModel() returns the model from the
 * last reply that had a data object, or null before any such reply.
 */
package com.dangdang.buy2.secondkill.api;

import android.content.Context;

import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel.Product;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel.Shop;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BrandSeckillFloorRequest extends ApiRequest {
	public static ChangeQuickRedirect patchRedirect;
	public boolean hasMore;
	private BrandSeckillFloorModel floorModel;
	private String pageIndex;
	private String tabType;

	public BrandSeckillFloorRequest(Context context, String str) {
		super(context);
		// Starts at "0" because request() increments before sending, so the first page sent is 1.
		this.pageIndex = "0";
		this.tabType = str;
	}

	/**
	 * The next request() sends this value plus one, e.g. setPageIndex("2") makes it send 3; the
	 * value must parse as an int.
	 */
	public final void setPageIndex(String pageIndex) {
		this.pageIndex = pageIndex;
	}

	@Override
	public final void request(Map<String, String> map) {
		if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 19019, new Class[]{Map.class}, Void.TYPE).isSupported) {
			return;
		}
		super.request(map);
		map.put("action", "brand_seckill_gather");
		map.put("tabType", this.tabType);
		// For example, "0" becomes "1". The increment happens on every call, so repeating
		// request() without setPageIndex moves to the next page.
		this.pageIndex = String.valueOf(Integer.valueOf(this.pageIndex).intValue() + 1);
		map.put("pageIndex", String.valueOf(Integer.valueOf(this.pageIndex)));
	}

	@Override
	public final void hanler(JSONObject json) {
		if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 19020, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
			return;
		}
		super.hanler(json);
		JSONObject data = json.optJSONObject("data");
		// Without a data object, floorModel and hasMore keep their values from the previous reply.
		if (data != null) {
			this.floorModel = new BrandSeckillFloorModel();
			this.floorModel.isToday = data.optBoolean("isToday", false);
			// A missing isLastPage counts as the last page, so hasMore becomes false.
			this.hasMore = !data.optBoolean("isLastPage", true);
			this.floorModel.startTime = data.optString("startTime");
			this.floorModel.endTime = data.optString("endTime");
			this.floorModel.serverTime = data.optString("serverTime");
			BrandSeckillFloorModel model = this.floorModel;
			JSONArray shopArray = data.optJSONArray("shopList");
			// Shops are filled only when this patch check is not handled and shopList is a
			// non-empty array; entries that are not objects are skipped.
			if (!PatchProxy.proxy(new Object[]{model, shopArray}, this, patchRedirect, false, 19021, new Class[]{BrandSeckillFloorModel.class, JSONArray.class}, Void.TYPE).isSupported
					&& shopArray != null && shopArray.length() > 0) {
				for (int i = 0; i < shopArray.length(); i++) {
					JSONObject shopJson = shopArray.optJSONObject(i);
					if (shopJson != null) {
						Shop shop = new Shop();
						shop.brandImageUrl = shopJson.optString("brandImageUrl");
						shop.jumpUrl = shopJson.optString("linkUrl");
						JSONArray productArray = shopJson.optJSONArray("products");
						if (!PatchProxy.proxy(new Object[]{shop, productArray}, this, patchRedirect, false, 19022, new Class[]{Shop.class, JSONArray.class}, Void.TYPE).isSupported
								&& productArray != null && productArray.length() > 0) {
							for (int j = 0; j < productArray.length(); j++) {
								JSONObject productJson = productArray.optJSONObject(j);
								if (productJson != null) {
									Product product = new Product();
									product.productId = productJson.optString("product_id");
									product.imageUrl = productJson.optString("img_url");
									product.salePrice = productJson.optString("sale_price");
									product.originPrice = productJson.optString("original_price");
									shop.productList.add(product);
								}
							}
						}
						// A shop is added even when it has no products, with no product entries
						// put in its productList.
						model.shopList.add(shop);
					}
				}
			}
		}
	}

	public final BrandSeckillFloorModel getFloorModel() {
		return this.floorModel;
	}
}
