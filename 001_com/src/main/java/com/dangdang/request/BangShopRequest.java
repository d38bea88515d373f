/*
 * Requests one page of a ranking's shops for a first-level category, optionally narrowed to a
 * second-level one. The reply's shops are appended to shopModel together with the countdown text.
 * parseShops is static and is shared with BangShopListRequest; it turns each shop object into a
 * ShopMallData carrying flags, sample products and tags. The page size is 10 unless
 * useMinimalPageSize sets it to 5 before request runs.
 */
package com.dangdang.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ProductTag;
import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BangShopRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private String bangType;
    private String categoryId; //一级分类ID
    private String subCategoryId; //二级分类ID
    private int page; //页码
    /**
     * Sent as pageSize; useMinimalPageSize lowers it to 5.
     */
    private int pageSize = 10; //每页显示的数据条数
    private TopSearchModel<ShopMallData> shopModel = new TopSearchModel<ShopMallData>();

    public final TopSearchModel<ShopMallData> getShopModel() {
        return shopModel;
    }

    public BangShopRequest(Context context, String categoryId, String subCategoryId, int page, String bangType) {
        super(context);
        this.categoryId = categoryId;
        this.subCategoryId = subCategoryId;
        this.page = page;
        this.bangType = bangType;
    }

    @Override
    public final void request(Map<String, String> params) {
        if( PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32634, new Class[]{Map.class}, Void.TYPE).isSupported )
        {
            return;
        }

        params.put("a", "shop-list");
        params.put("c", "mall-bang");
        params.put("categoryId", categoryId);
        // categoryId2 is sent only when subCategoryId is neither null nor "".
        if (!TextUtils.isEmpty(subCategoryId)){
            params.put("categoryId2", subCategoryId);
        }
        params.put("pageSize", String.valueOf(pageSize));
        params.put("imageSize", "h");
        params.put("page", String.valueOf(page));
        params.put("bangType", bangType);

        super.request(params);
    }

    @Override
    public final void hanler(JSONObject response) {
        if( PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 32635, new Class[]{JSONObject.class}, Void.TYPE).isSupported )
        {
            return;
        }

        super.hanler(response);

        shopModel.mTimeCountDown = response.optString("timeCountdown");
        // Appends, so successive pages handled by one instance accumulate: two pages of 10 leave
        // 20 shops.
        shopModel.mTopSearchItemList.addAll(parseShops(response));
    }

    public static ArrayList<ShopMallData> parseShops(JSONObject response) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, null, patchRedirect, true, 32636, new Class[]{JSONObject.class}, ArrayList.class);
        if( result.isSupported )
        {
            return (ArrayList<ShopMallData>)result.result;
        }

        ArrayList<ShopMallData> shops = new ArrayList<ShopMallData>();
        // Shops are read from the "data" array, not from a "productList" key as in the product
        // parser; a missing array yields an empty list.
        JSONArray shopListObj = response.optJSONArray("data");
        if(shopListObj != null && !JSONObject.NULL.equals(shopListObj)) {
            for (int shopIndex = 0; shopIndex < shopListObj.length(); shopIndex++) {
                ShopMallData shopData = new ShopMallData();
                JSONObject shopObj = shopListObj.optJSONObject(shopIndex);
                // Non-object entries are skipped, so they add no shop.
                if (shopObj != null && !JSONObject.NULL.equals(shopObj)) {
                    // true only when shopFlag equals 1; a missing key defaults to 0 and gives
                    // false.
                    shopData.shopFlag = shopObj.optInt("shopFlag", 0) == 1;
                    // -1 when shopId is missing or not numeric.
                    shopData.shopId = shopObj.optInt("shopId", -1);
                    shopData.shopLogo = shopObj.optString("shopLogo");
                    shopData.shopName = shopObj.optString("shopName");
                    shopData.linkUrl = shopObj.optString("shopUrl");
                    // optString turns both the string "1" and the number 1 into "1", so either
                    // marks the shop as collected; anything else, including a missing key, gives
                    // false.
                    shopData.isCollect = "1".equals(shopObj.optString("is_collect"));

                    JSONArray productInfoObj = shopObj.optJSONArray("productInfo");
                    if (productInfoObj != null && !JSONObject.NULL.equals(productInfoObj)) {
                        // Only the id, name, price and image URL of each sample product are
                        // copied; the list is created only when productInfo is an array.
                        shopData.mProductInfos = new ArrayList<BaseProductInfo>();
                        for (int index = 0; index < productInfoObj.length(); index++) {
                            JSONObject productObj = productInfoObj.optJSONObject(index);
                            BaseProductInfo productInfo = new BaseProductInfo();
                            productInfo.id = productObj.optString("productId");
                            productInfo.name = productObj.optString("productName");
                            productInfo.price = productObj.optString("productPrice");
                            productInfo.image_url = productObj.optString("imageUrl");
                            shopData.mProductInfos.add(productInfo);
                        }
                    }

                    JSONArray tags = shopObj.optJSONArray("shopTags");
                    // Unlike parseProducts, an empty tag array leaves productTags untouched
                    // instead of setting an empty list.
                    if (tags != null && tags.length() > 0) {
                        List<ProductTag> tagList = new ArrayList<ProductTag>();
                        int length = tags.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject tag = tags.optJSONObject(i);
                            // Non-object tags are skipped.
                            if (tag != null && !JSONObject.NULL.equals(tag)) {
                                ProductTag productTag = new ProductTag();
                                productTag.name = tag.optString("name");
                                productTag.type = tag.optInt("type");
                                tagList.add(productTag);
                            }
                        }
                        shopData.productTags = tagList;
                    }
                    shops.add(shopData);
                }
            }
        }
        return shops;
    }

    /**
     * Must be called before request, because request reads pageSize when it builds the parameters.
     */
    public final void useMinimalPageSize(){
        pageSize = 5;
    }
}
