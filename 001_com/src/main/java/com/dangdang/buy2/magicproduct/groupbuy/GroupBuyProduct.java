/*
 * Builds a group-buy product from one JSON object by copying six string fields. When
 * CommonUtils.isNullJson accepts the object, null is returned instead. Keys that are absent come
 * back from optString as empty strings.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * 拼团推荐商品的信息封装类
 */
public class GroupBuyProduct
{
    public static ChangeQuickRedirect patchRedirect;

    public String groupPersonNum;
    public String productName;
    public String productImage;
    public String showPrice;//现价
    public String originalPrice;//原价
    public String linkUrl;// 跳转链接
    public static GroupBuyProduct fromJson(JSONObject json)
    {
        // When a patch is active for this method, PatchProxy returns the patch's result and the
        // body below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, null, patchRedirect, true, 15638, new Class[]{JSONObject.class}, GroupBuyProduct.class);
        if (result.isSupported) {
            return (GroupBuyProduct) result.result;
        }
        if (CommonUtils.isNullJson(json)) return null;
        GroupBuyProduct product = new GroupBuyProduct();
        product.groupPersonNum = json.optString("groupPersonNum");
        product.productName = json.optString("productName");
        // The JSON key is productImg, not productImage.
        product.productImage = json.optString("productImg");

        product.showPrice = json.optString("showPrice");
        product.originalPrice = json.optString("originalPrice");

        product.linkUrl = json.optString("linkUrl");
        return product;
    }
}
