/*
 * Builds the brand_seckill_list request for one activity and shop and turns each reply into
 * entries of productList. request() sends only the constructor values and the paging set by
 * setPaging, which must be called first because hanler() parses pageIndex as an int. For page 1,
 * hanler() puts a banner entry and a brand-text entry, when present, in front of the products;
 * every page's products are then appended. productList is never cleared, so one instance
 * accumulates all pages it handles.
 */
package com.dangdang.buy2.secondkill.api;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BrandSecondKillListRequest extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    private List<BrandSecondKillProductInfo> productList;
    private String shopId;
    private String showType;
    private String activityId;
    private String pageSize;
    /**
     * Read as a decimal int in hanler(); page 1 triggers the banner, brand and firstProductId
     * handling.
     */
    private String pageIndex;
    public String title;
    public BrandSecondKillProductInfo bannerProduct;
    public BrandSecondKillProductInfo brandProduct;
    public boolean hasBrandInfo;
    public boolean hasBanner;
    public int pageCount;
    public String firstProductId;
    public long startTime;
    public long endTime;
    public long serverTime;

    public BrandSecondKillListRequest(Context context, String activityId, String shopId, String showType) {
        super(context);
        this.productList = new ArrayList<>();
        this.activityId = activityId;
        this.shopId = shopId;
        this.showType = showType;
    }

    public final void setPaging(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 19023, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("action", "brand_seckill_list");
        map.put("activity_id", this.activityId);
        map.put("shop_id", this.shopId);
        map.put("page_index", this.pageIndex);
        map.put("page_size", this.pageSize);
        map.put("img_size", "h");
        map.put("show_type", this.showType);
    }

    @Override
    public final void hanler(JSONObject dataJSONObject) {
        if (PatchProxy.proxy(new Object[]{dataJSONObject}, this, patchRedirect, false, 19024, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(dataJSONObject);
        // JSONObject.NULL.equals is true for a Java null as well as the JSON null value, so a
        // missing reply or data object leaves all fields unchanged.
        if (!JSONObject.NULL.equals(dataJSONObject)) {
            JSONObject data = dataJSONObject.optJSONObject("data");
            if (!JSONObject.NULL.equals(data)) {
                // pageCount defaults to 0, and the three times default to 0 when their keys are
                // missing.
                this.pageCount = data.optInt("pageCount", 0);
                this.serverTime = data.optLong("server_time");
                this.startTime = data.optLong("start_time");
                this.endTime = data.optLong("end_time");
                int length;
                if (Integer.valueOf(this.pageIndex).intValue() == 1) {
                    if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 19025, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        try {
                            // getJSONObject throws when shops is missing or not an object; the
                            // catch below then leaves title and bannerProduct unset.
                            JSONObject shops = data.getJSONObject("shops");
                            if (shops != null) {
                                this.title = shops.optString("title");
                                String bannerImg = shops.optString("banner_img");
                                // A banner entry is made only for a non-empty banner_img, and it
                                // carries that image and its link.
                                if (!CommonUtils.isEmptyString(bannerImg)) {
                                    this.bannerProduct = new BrandSecondKillProductInfo();
                                    this.bannerProduct.bannerImg = bannerImg;
                                    this.bannerProduct.bannerLinkUrl = shops.optString("banner_link_url");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 19026, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        try {
                            // Same lookup as above; a missing shops object skips the brand entry
                            // through the catch.
                            JSONObject shops = data.getJSONObject("shops");
                            String brandTxt = shops.optString("brand_txt");
                            if (!CommonUtils.isEmptyString(brandTxt)) {
                                this.brandProduct = new BrandSecondKillProductInfo();
                                this.brandProduct.brandDescription = brandTxt;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // The brand entry goes to index 0 first and the banner to index 0 after it, so
                    // page 1 starts with banner, then brand, then products, e.g. with both present
                    // the list is [banner, brand, p0, p1, ...].
                    if (this.brandProduct != null) {
                        this.productList.add(0, this.brandProduct);
                        // The flags mark that productList holds these extra leading entries, so
                        // each one shifts product positions by one.
                        this.hasBrandInfo = true;
                    }

                    if (this.bannerProduct != null) {
                        this.productList.add(0, this.bannerProduct);
                        this.hasBanner = true;
                    }
                }

                // Products are appended in reply order, after any banner and brand entries.
                if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 19027, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    JSONArray productArray = data.optJSONArray("productsInfo");
                    // Same null check as above; a missing productsInfo array adds no products.
                    if (!JSONObject.NULL.equals(productArray)) {
                        length = productArray.length();

                        for (int i = 0; i < length; ++i) {
                            JSONObject productJson = productArray.optJSONObject(i);
                            BrandSecondKillProductInfo info = new BrandSecondKillProductInfo();
                            info.productId = productJson.optString("product_id");
                            info.img_url = productJson.optString("img_url");
                            info.sale_price = productJson.optString("sale_price");
                            info.original_price = productJson.optString("original_price");
                            info.productName = productJson.optString("product_name");
                            // optInt gives 0 for a missing minBuyN, maxBuyN or shopId.
                            info.minBuyN = productJson.optInt("minBuyN");
                            info.maxBuyN = productJson.optInt("maxBuyN");
                            info.shopId = productJson.optInt("shopId");
                            this.productList.add(info);
                            // Only the first product of page 1 sets firstProductId, so later pages
                            // leave it unchanged.
                            if (Integer.valueOf(this.pageIndex).intValue() == 1 && i == 0) {
                                this.firstProductId = productJson.optString("product_id");
                            }
                        }
                    }
                }
            }
        }
    }

    public final List<BrandSecondKillProductInfo> getProductList() {
        return this.productList;
    }
}
