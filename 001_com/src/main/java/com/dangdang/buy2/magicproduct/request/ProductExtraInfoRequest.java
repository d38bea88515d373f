/*
 * Fetches extra product data (bubbles, download permission, shop info and service tags) and writes
 * it straight into a shared MagicProduct instead of keeping it on the request. setMagicProduct
 * must be called with a non-null model before request, because request reads every parameter from
 * the model's mProduct and hanler changes the same model. setPageAction is optional. Each section
 * of the response is parsed on its own, so a missing section leaves the matching model fields as
 * they were.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.MagicBubble;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.model.ProductServiceFloor;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品基础信息保障中间接口，提供bubble,服务标签等
 */
public final class ProductExtraInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared with the caller: hanler writes its results into this object, so the caller sees them
     * without a getter.
     */
    private MagicProduct magicProduct;
    /**
     * Cached from magicProduct.mProduct, and only set when setMagicProduct receives a non-null
     * model.
     */
    private Product product;
    private String pageAction;

    public final void setMagicProduct(MagicProduct magicProduct) {
        this.magicProduct = magicProduct;
        if (magicProduct != null) {
            this.product = magicProduct.mProduct;
        }
    }

    public final void setPageAction(String action) {
        this.pageAction = action;
    }

    public ProductExtraInfoRequest(Context ctx) {
        super(ctx);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 19189, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every parameter comes from the cached product, and the fixed a/c pair routes the call.
        params.put("product_id", this.product.id);
        params.put("main_product_id", this.product.main_product_id);
        params.put("shop_id", this.product.shop_id);
        params.put("cate_path", this.product.category_path);
        // Boolean flags travel as "1"/"0" strings; for example, pod_type true gives is_pod=1.
        params.put("is_pod", this.product.pod_type ? "1" : "0");
        params.put("is_gift_packing", this.product.is_gift_packaging ? "1" : "0");
        params.put("is_overseas", this.product.is_overseas ? "1" : "0");
        params.put("support_seven_days", this.product.seven_day);
        params.put("dd_shop_id",this.product.dd_shop_id);
        params.put("shop_type", this.product.shop_type);
        params.put("ebook_product_id",this.product.ebook_pid);
        params.put("a", "extra-info");
        params.put("c", "product");
        
        // page_action is sent only when a non-empty action was set; otherwise the key is left out.
        if (!StringUtils.isEmpty(pageAction)) {
          params.put("page_action", pageAction);
        }
        super.request(params);

    }

    @Override
    public final void hanler(JSONObject request_jo) {
        if (PatchProxy.proxy(new Object[]{request_jo}, this, changeQuickRedirect, false, 19190, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(request_jo);

        JSONObject result = request_jo.optJSONObject("result");
        // JSONObject.NULL.equals is also true for a null argument, so a missing or non-object
        // "result" ends parsing here.
        if (JSONObject.NULL.equals(result)) return;

        //bubble
        JSONArray bubbleArray = result.optJSONArray("bubble");
        // A new bubble list replaces the old one only when the array has entries; an empty or
        // missing array keeps any earlier bubbles. Entries that are not objects are skipped, so
        // the list can be shorter than the array.
        if (!JSONObject.NULL.equals(bubbleArray) && bubbleArray.length() > 0) {
            this.magicProduct.bubbles = new ArrayList<>();
            for (int index = 0; index < bubbleArray.length(); index++) {
                JSONObject bubbleObject = bubbleArray.optJSONObject(index);
                if (JSONObject.NULL.equals(bubbleObject)) continue;
                MagicBubble bubble = new MagicBubble();
                bubble.type = bubbleObject.optString("type");
                bubble.name = bubbleObject.optString("name");
                bubble.tip = bubbleObject.optString("tip");
                this.magicProduct.bubbles.add(bubble);
            }
        }

        //下载权限
        JSONObject permission = result.optJSONObject("permissionDownBook");
        if(!JSONObject.NULL.equals(permission)){
        	String hasPermission = permission.optString("hasPermission");

        	// hasPermission arrives as a string. "1" gives hasauth 1, while "" (the value for a
        	// missing key) or any non-numeric text throws and falls back to 0.
        	try{
        		magicProduct.mProduct.hasauth = Integer.valueOf(hasPermission);
        	}catch(Exception e){
        		magicProduct.mProduct.hasauth = 0;//解析失败时置为0
        	}
        }
        
        //店铺信息
        JSONObject shopObject = result.optJSONObject("shopInfo");
        // Shop info is applied only onto an existing shopModel; if the model has none, the whole
        // shopInfo section is ignored.
        if (!JSONObject.NULL.equals(shopObject) && this.magicProduct.shopModel != null) {
            this.magicProduct.shopModel.type = shopObject.optString("type");
            this.magicProduct.shopModel.shopLogo = shopObject.optString("shopLogo");
            this.magicProduct.shopModel.shopName = shopObject.optString("shopName");
            this.magicProduct.shopModel.shopUrl = shopObject.optString("shopUrl");
            this.magicProduct.shopModel.productCount = shopObject.optString("productCount");
            this.magicProduct.shopModel.fansCount = shopObject.optString("fansCount");

            JSONArray bannerArray = shopObject.optJSONArray("shopBanner");
            // Only the first banner entry is used; any further entries are ignored.
            if (bannerArray != null && bannerArray.length() > 0) {
                JSONObject bannerObject = bannerArray.optJSONObject(0);
                if (bannerObject != null) {
                    this.magicProduct.shopModel.bannerImageUrl = bannerObject.optString("imgUrl");
                    this.magicProduct.shopModel.bannerJumpUrl = bannerObject.optString("linkUrl");
                }
            }

            JSONArray scoreArray = shopObject.optJSONArray("shopScore");
            if (!JSONObject.NULL.equals(scoreArray) && scoreArray.length() > 0) {
                this.magicProduct.shopModel.scores = new ArrayList<>();
                for (int index = 0; index < scoreArray.length(); index++) {
                    JSONObject scoreObject = scoreArray.optJSONObject(index);
                    if (JSONObject.NULL.equals(scoreObject)) continue;
                    ProductShopFloor.ShopScore shopScore = new ProductShopFloor.ShopScore();
                    // Score becomes "0" both when the key is missing and when it is present but
                    // empty; for example, "score":"" becomes "0".
                    shopScore.score = scoreObject.optString("score", "0");
                    if (StringUtils.isEmpty(shopScore.score)) {
                        shopScore.score = "0";
                    }
                    shopScore.rank = scoreObject.optString("rank");
                    shopScore.scoreDesc = scoreObject.optString("scoreDesc");
                    this.magicProduct.shopModel.scores.add(shopScore);
                }
            }
        }

        //服务支持标签
        JSONArray serviceArray = result.optJSONArray("serviceTag");
        // As with bubbles, serviceTags is replaced only when the array is non-empty, and entries
        // that are not objects are skipped.
        if (!JSONObject.NULL.equals(serviceArray) && serviceArray.length() > 0) {
            this.magicProduct.serviceTags = new ArrayList<>();
            for (int index = 0; index < serviceArray.length(); index++) {
                JSONObject serviceObject = serviceArray.optJSONObject(index);
                if (JSONObject.NULL.equals(serviceObject)) continue;
                ProductServiceFloor.ServiceInfo serviceInfo = new ProductServiceFloor.ServiceInfo();
                serviceInfo.serviceDesc = serviceObject.optString("tag");
                // isSupport is true only for the exact string "1"; "0", a JSON true or a missing
                // key all give false.
                serviceInfo.isSupport = TextUtils.equals(serviceObject.optString("isSupport"), "1");
                serviceInfo.serviceId = serviceObject.optString("tagId");
                this.magicProduct.serviceTags.add(serviceInfo);
            }
        }
    }
}
