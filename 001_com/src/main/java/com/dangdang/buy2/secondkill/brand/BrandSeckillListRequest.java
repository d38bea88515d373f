/*
 * Builds the brand_seckill_list request for one page of a brand's seckill products and parses the
 * reply into public fields and one product list. request copies the activity, shop, paging and
 * flag values into the parameter map. hanler reads the page count and times, and on page 1 it also
 * places a banner item and a brand-text item at the front of the list. After that it appends this
 * page's products. setPaging must be called before the reply is handled, because pageIndex is
 * parsed as an integer there.
 */
package com.dangdang.buy2.secondkill.brand;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 秒杀二级页（品牌）列表请求
 */
public final class BrandSeckillListRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String pageIndex;
    private String pageSize;
    private String activityId;
    private String shopId;
    private String isReco;
    private String showType;
    public String title;
    private String isTomorrow;
    /**
     * The list grows with every hanler call and is never cleared here. Pages accumulate, with the
     * banner and brand items at the front.
     */
    private List<BrandSecondKillProductInfo> productList = new ArrayList<BrandSecondKillProductInfo>();
    /**
     * Taken only from index 0 of page 1's productsInfo.
     */
    public String firstProductId;
    public boolean hasBanner;
    public BrandSecondKillProductInfo bannerProduct;
    public BrandSecondKillProductInfo brandProduct;
    public boolean hasBrandText;
    public long startTime;
    public long endTime;
    public long serverTime;// 系统时间
    // 数据总页数
    public int pageCount;

    /**
     * The activity, shop and showType values are fixed for this request object. Paging and flags
     * are set through the setters.
     */
    public BrandSeckillListRequest(Context context, String activityId, String shopId,
                              String showType) {
        super(context);
        this.activityId = activityId;
        this.shopId = shopId;
        this.showType = showType;
    }

    /**
     * pageIndex must be a decimal integer string, because hanler and parseProductsInfo parse it
     * with Integer.valueOf.
     */
    public final void setPaging(String pageIndex, String pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public final void setIsReco(String isReco) {
        this.isReco = isReco;
    }

    public final void setIsTomorrow(String isTomorrow) {
        this.isTomorrow = isTomorrow;
    }


    @Override
    public final void request(Map<String, String> requestParam) {
        if (PatchProxy.proxy(new Object[]{requestParam}, this, changeQuickRedirect, false, 22581, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // img_size is always "h". is_tomorrow and isreco are added only when they are non-empty.
        requestParam.put("action", "brand_seckill_list");
        requestParam.put("activity_id", activityId);
        requestParam.put("shop_id", shopId);
        requestParam.put("page_index", pageIndex);
        requestParam.put("page_size", pageSize);
        requestParam.put("img_size", "h");
        requestParam.put("show_type", showType);
        if(!StringUtils.isEmpty(isTomorrow)){
            requestParam.put("is_tomorrow", isTomorrow);
        }
        if (!StringUtils.isEmpty(isReco)) {
            requestParam.put("isreco", isReco);
        }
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
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 22582, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        // JSONObject.NULL.equals is true for a Java null as well, so a null reply returns here.
        if (JSONObject.NULL.equals(jsonObject)) {
            return;
        }
        JSONObject dataObject = jsonObject.optJSONObject("data");
        // The same NULL check also guards a missing data object. In that case nothing is parsed
        // and the list is unchanged.
        if (!JSONObject.NULL.equals(dataObject)) {
            pageCount = dataObject.optInt("pageCount", 0);
            serverTime = dataObject.optLong("server_time");
            startTime = dataObject.optLong("start_time");
            endTime = dataObject.optLong("end_time");
            // The banner and brand text are parsed only for page 1, so later pages append only
            // products.
            if (Integer.valueOf(pageIndex) == 1) {
                // 处理品牌秒杀Banner
                this.parseShopsInfo(dataObject);
                // 处理品牌秒杀品牌text
                this.parseShopsInfo2(dataObject);
                // 品牌text和Banner插到列表最前
                if (brandProduct != null) {
                    // The brand item goes in first and the banner is then put ahead of it. Page 1
                    // therefore reads banner, brand text, then products. Either front item is left
                    // out when its text is empty.
                    productList.add(0, brandProduct);
                    hasBrandText = true;
                }
                if (bannerProduct != null) {
                    productList.add(0, bannerProduct);
                    hasBanner = true;
                }
            }
            // 解析秒杀商品
            this.parseProductsInfo(dataObject);
        }
    }

    /**
     * Returns the live list, so items added by later replies show up in a list the caller already
     * holds.
     */
    public final List<BrandSecondKillProductInfo> getProductList() {
        return productList;
    }

    /**
     * 处理品牌秒杀Banner
     */
    private void parseShopsInfo(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 22583, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject shopsObject = null;
        try {
            // getJSONObject throws when "shops" is missing or not an object. The exception is
            // caught below, leaving title and bannerProduct unchanged.
            shopsObject = dataObject.getJSONObject("shops");
            if (shopsObject != null) {
                title = shopsObject.optString("title");
                String banner_img = shopsObject.optString("banner_img");
                // A banner item is created only for a non-empty banner_img, and it carries just
                // the image and link.
                if (!StringUtils.isEmpty(banner_img)) {
                    bannerProduct = new BrandSecondKillProductInfo();
                    bannerProduct.bannerImg = banner_img;
                    bannerProduct.bannerLinkUrl = shopsObject.optString("banner_link_url");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理品牌秒杀品牌text
     */
    private void parseShopsInfo2(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 22584, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject shopsObject;
        try {
            // If "shops" is missing, the JSONException is caught below and brandProduct stays
            // null, so no brand text item is inserted.
            shopsObject = dataObject.getJSONObject("shops");
            String brand_txt = shopsObject.optString("brand_txt");
            if (!StringUtils.isEmpty(brand_txt)) {
                brandProduct = new BrandSecondKillProductInfo();
                brandProduct.brandDescription = brand_txt;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析秒杀商品
     */
    private void parseProductsInfo(JSONObject dataObject) {
        if (PatchProxy.proxy(new Object[]{dataObject}, this, changeQuickRedirect, false, 22585, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray objectArray = dataObject.optJSONArray("productsInfo");
        // A missing productsInfo array adds no products. Each element present becomes one product,
        // appended in array order.
        if (!JSONObject.NULL.equals(objectArray)) {
            final int length = objectArray.length();
            for (int index = 0 ;index< length ; index++) {
                JSONObject productInfo = objectArray.optJSONObject(index);
                BrandSecondKillProductInfo product = new BrandSecondKillProductInfo();
                product.productId = productInfo.optString("product_id");
                product.img_url = productInfo.optString("img_url");
                // 售价
                product.sale_price = productInfo.optString("sale_price");
                product.original_price = productInfo.optString("original_price");
                product.productName = productInfo.optString("product_name");
                // optInt returns 0 when minBuyN, maxBuyN or shopId is absent or not numeric.
                product.minBuyN = productInfo.optInt("minBuyN");
                product.maxBuyN = productInfo.optInt("maxBuyN");
                product.shopId = productInfo.optInt("shopId");
                product.trace = productInfo.optString("trace");
                productList.add(product);
                // Only the first product of page 1 sets firstProductId. Later pages leave it
                // unchanged.
                if (Integer.valueOf(pageIndex) == 1 && index == 0) {
                    firstProductId = productInfo.optString("product_id");
                }
            }
        }
    }
}
