/*
 * Requests the ranking's home shop list, optionally limited to one first-level category given
 * through setCategoryId before request runs. The reply is parsed by the static
 * BangShopRequest.parseShops, and getShops returns null until a reply has been handled.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public final class BangShopListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
   private String bangType;
    private String categoryId;
    ArrayList<ShopMallData> shops;

    public final ArrayList<ShopMallData> getShops() {
        return shops;
    }


    public BangShopListRequest(Context context, String bangType) {
        super(context);
        this.bangType = bangType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32627, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }

        params.put("a", "home-shop-list");
        params.put("c", "mall-bang");
        params.put("imageSize", "h");
        params.put("bangType", bangType);//榜单类型
        // The constructor leaves categoryId null, so categoryId is omitted unless setCategoryId
        // was called with a non-empty value.
        if(!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);//一级分类ID
        }
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32628, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        // Each reply replaces the previous list instead of adding to it, and super.hanler is not
        // called.
        shops = BangShopRequest.parseShops(response);
    }

	public final void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

}
