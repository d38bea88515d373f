/*
 * Requests the recommended group-buy products for one product id and parses the reply into a list.
 * setProductId must run before request, because request copies productId into the parameters.
 * hanler turns a reply into GroupBuyProduct entries, and getGroupProducts returns that list to
 * RecommendCallback.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拼团组件内容请求
 */
public final class GroupBuyRecommendRequest extends ApiRequest
{
    public static ChangeQuickRedirect patchRedirect;

    private List<GroupBuyProduct> groupProducts;
    private String productId;

    public GroupBuyRecommendRequest(Context context)
    {
        super(context);
    }

    @Override
    public final void request(Map<String, String> map)
    {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 15636, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // These entries go into the caller's map before it is handed to super.request, and they
        // overwrite any existing values under the same keys.
        map.put("a", "product-activity-recommend");
        map.put("c", "pintuan");
        map.put("productId", productId);
        map.put("img_size", "h");
        super.request(map);
    }

    @Override
    public final void hanler(JSONObject json)
    {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 15637, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each guard returns early and leaves groupProducts as it was. A reply with no data or an
        // empty groupProList keeps the previous list, which is null before any successful parse.
        if (CommonUtils.isNullJson(json)) return;
        JSONObject jData = json.optJSONObject("data");
        if (CommonUtils.isNullJson(jData)) return;
        JSONArray groupProList = jData.optJSONArray("groupProList");
        if (CommonUtils.isEmptyJsonArray(groupProList)) return;
        // Each non-empty reply replaces the list. Entries that are not JSON objects are skipped,
        // so the list can be shorter than groupProList.
        groupProducts = new ArrayList<>();
        for (int i = 0;i < groupProList.length();i++)
        {
            JSONObject jItem = groupProList.optJSONObject(i);
            if (CommonUtils.isNullJson(jItem)) continue;
            GroupBuyProduct pro = GroupBuyProduct.fromJson(jItem);
            groupProducts.add(pro);
        }
    }

    public final List<GroupBuyProduct> getGroupProducts()
    {
        return groupProducts;
    }

    public final void setProductId(String productId)
    {
        this.productId = productId;
    }
}
