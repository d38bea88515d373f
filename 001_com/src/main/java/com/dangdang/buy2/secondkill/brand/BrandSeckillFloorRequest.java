/*
 * Builds the brand_seckill_gather API call for one page of the brand seckill floor and parses the
 * reply into a BrandSeckillFloorModel. request fills the parameter map and advances the page
 * counter. hanler turns the data object into a new model with its shop list, and each shop gets
 * its product list. Callers read the result through getFloorModel and isLastPage after the reply
 * is handled.
 */
package com.dangdang.buy2.secondkill.brand;

import android.content.Context;

import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 秒杀楼层
 */
public final class BrandSeckillFloorRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String isReco;
    private String tabType;
    /**
     * Holds the index of the last page requested and must stay a decimal integer string. It starts
     * at "0", so the first request asks for page 1.
     */
    private String pageIndex = "0";

    private BrandSeckillFloorModel floorModel;
    /**
     * Stays false until a reply is parsed. If a reply's data object has no isLastPage key, it
     * becomes true, which ends paging.
     */
    public boolean isLastPage;

    public BrandSeckillFloorRequest(Context context, String tabType) {
        super(context);
        this.tabType = tabType;
    }

    public final void setIsReco(String isReco) {
        this.isReco = isReco;
    }

    public final void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public final void request(Map<String, String> requestParam) {
        if (PatchProxy.proxy(new Object[]{requestParam}, this, changeQuickRedirect, false, 22577, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(requestParam);
        requestParam.put("action", "brand_seckill_gather");
        requestParam.put("tabType", tabType);
        // The index is advanced before it is sent. For example, after setPageIndex("3") the next
        // request sends pageIndex 4 and stores "4". A non-numeric value throws
        // NumberFormatException here.
        pageIndex = String.valueOf(Integer.valueOf(pageIndex) + 1);
        // Parsing the string again normalizes it. For example, a stored "04" would be sent as "4".
        requestParam.put("pageIndex", String.valueOf(Integer.valueOf(pageIndex)));
        if (!StringUtils.isEmpty(isReco)) {
            requestParam.put("isreco", isReco);
        }
        // person_on is always sent: "0" when logged out and "1" when logged in.
        if (!LoginHelper.isLogin(mContext)) {
            // 未登录
            requestParam.put("person_on", "0");
        } else {
            // 登录
            requestParam.put("person_on", "1");
        }
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 22578, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject dataObject = jsonObject.optJSONObject("data");
        // Without a data object, the earlier floorModel and isLastPage are left as they were.
        if (dataObject == null) {
            return;
        }
        // A fresh model is made for every reply, so shops from earlier pages are not carried over
        // in getFloorModel.
        floorModel = new BrandSeckillFloorModel();
        floorModel.isToday = dataObject.optBoolean("isToday", false);
        // A missing isLastPage key counts as the last page.
        isLastPage = dataObject.optBoolean("isLastPage", true);
        floorModel.startTime = dataObject.optString("startTime");
        floorModel.endTime = dataObject.optString("endTime");
        floorModel.serverTime = dataObject.optString("serverTime");
        // 品牌
        this.parseShopListInfo(floorModel, dataObject.optJSONArray("shopList"));
    }

    public final BrandSeckillFloorModel getFloorModel() {
        return floorModel;
    }

    /**
     * 解析品牌列表
     * @param model 楼层数据
     * @param dataArray 品牌数组
     */
    private void parseShopListInfo(BrandSeckillFloorModel model, JSONArray dataArray) {
        // A null or empty shopList leaves the model's shop list as it is.
        if (PatchProxy.proxy(new Object[]{model, dataArray}, this, changeQuickRedirect, false, 22579, new Class[]{BrandSeckillFloorModel.class, JSONArray.class}, Void.TYPE).isSupported || dataArray == null || dataArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject object = dataArray.optJSONObject(i);
            // Array entries that are not JSON objects are skipped, so the shop count can be lower
            // than the array length.
            if (object == null) {
                continue;
            }
            BrandSeckillFloorModel.Shop shop = new BrandSeckillFloorModel.Shop();
            shop.brandImageUrl = object.optString("brandImageUrl");
            // The server's linkUrl is stored as jumpUrl.
            shop.jumpUrl = object.optString("linkUrl");
            shop.trace = object.optString("trace");
            // 品牌下的商品列表
            this.parseProducts(shop, object.optJSONArray("products"));
            // Shops are added in array order, after their products have been parsed.
            model.shopList.add(shop);
        }
    }

    /**
     * 解析品牌下商品列表
     * @param shop 品牌
     * @param dataArray 商品列表
     */
    private void parseProducts(BrandSeckillFloorModel.Shop shop, JSONArray dataArray) {
        // A missing or empty products array leaves the shop with no products from this reply.
        // Non-object entries are skipped below.
        if (PatchProxy.proxy(new Object[]{shop, dataArray}, this, changeQuickRedirect, false, 22580, new Class[]{BrandSeckillFloorModel.Shop.class, JSONArray.class}, Void.TYPE).isSupported || dataArray == null || dataArray.length() <= 0) {
            return;
        }
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject object = dataArray.optJSONObject(i);
            if (object == null) {
                continue;
            }
            BrandSeckillFloorModel.Product product = new BrandSeckillFloorModel.Product();
            product.productId = object.optString("product_id");
            product.imageUrl = object.optString("img_url");
            product.salePrice = object.optString("sale_price");
            product.originPrice = object.optString("original_price");
            shop.productList.add(product);
        }
    }
}
