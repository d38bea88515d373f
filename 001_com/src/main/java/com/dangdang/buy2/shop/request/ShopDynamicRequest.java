/*
 * Loads one page of a shop's dynamic feed and reports whether that page is the last. The
 * constructor fixes the shop id and page number. request puts the action, shop id, page and image
 * size into the parameter map. hanler reads data.pageInfo to set isLastPage, then turns each
 * productArray entry into a ShopDynamicStateModel with a title, a release time and its product
 * images.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.buy2.shop.model.ShopDynamicStateModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopDynamicRequest extends ApiRequest2 {

    /**
     * Hot-patch hook; when a patch answers a call, the method body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    public List<ShopDynamicStateModel> dynamicStates = new ArrayList<>();
    /**
     * Stays false until a response with a data object is handled.
     */
    public boolean isLastPage = false;

    private String shopId;
    private int page;

    public ShopDynamicRequest(Context context, String shopId, int page) {
        super(context);
        this.shopId = shopId;
        this.page = page;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 23464, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("a", "get-shop-dynamic");
        params.put("c", "shop");
        params.put("shop_id", shopId);
        params.put("page", String.valueOf(page));
        params.put("img_size", "e");
    }

    @Override
    public void hanler(JSONObject root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 23465, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(root);
        if (isNullJSONObject(root)) {
            return;
        }
        JSONObject data = root.optJSONObject("data");
        if (isNullJSONObject(data)) {
            return;
        }

        JSONObject pageInfo = data.optJSONObject("pageInfo");
        if (!isNullJSONObject(pageInfo)) {
            // pageCount falls back to 1 when missing. For example, page 3 with pageCount 3 gives
            // true, and page 2 with pageCount 3 gives false. A missing pageInfo is treated as the
            // last page.
            int pageCount = pageInfo.optInt("pageCount", 1);
            isLastPage = page >= pageCount;
        } else {
            isLastPage = true;
        }

        JSONArray productArray = data.optJSONArray("productArray");
        // isLastPage is already set, so a page without products still reports its paging state.
        if (isNullJSONArray(productArray)) {
            return;
        }

        int length = productArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = productArray.optJSONObject(i);
            // Entries that the helper reports as empty are skipped, so dynamicStates can hold
            // fewer items than productArray.
            if(!(StringUtils.isEmptyJsonObject(item))) {
            	ShopDynamicStateModel model=new ShopDynamicStateModel();
            	model.title=item.optString("title");
            	model.releaseTime=item.optString("releaseTime");
            	JSONArray products=item.optJSONArray("products");
            	if(!StringUtils.isEmptyJsonArray(products)) {
            		int  size=products.length();
            		for(int j=0;j<size;j++) {
            			JSONObject prodctObj=products.optJSONObject(j);
                        if(!StringUtils.isEmptyJsonObject(prodctObj)) {
                        	ShopDynamicStateModel.ProductModel produced=new ShopDynamicStateModel.ProductModel();
                        	produced.imgUrl=prodctObj.optString("imgUrl");
                        	produced.productId=prodctObj.optString("productId");
                        	model.products.add(produced);
                        }
            		};
            	};
            	// The model is added even when its products are missing or empty, so an entry with
            	// only a title and time still appears.
            	dynamicStates.add(model);
            }
        	
        }
    }
}
