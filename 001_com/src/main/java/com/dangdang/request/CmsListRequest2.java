/*
 * Requests a CMS page by page id and flattens the returned components into display rows. hanler
 * turns each element of ret into a NewPromotion, using parseValues for its values and parseConf
 * for its conf fields. Depending on the component id, it then splits the promotion into rows of 2
 * or 3 values (splitPromotion), makes one row per value (expandValues), keeps it whole, or sets it
 * aside as the product-list promotion. expandProductList appends that product list at the end.
 * buildSections then gives every row a floor number and the title that precedes it, fills
 * mainPromotions with the non-title rows and decides hasMore. The getters return these lists as
 * they stand after the last parse.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionProduct;
import com.dangdang.model.PromotionValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CMS列表请求
 */
public class CmsListRequest2 extends ApiRequest {
    private static final String TAG = "jo";
    /**
     * Flattened rows in display order, including 340 title rows; mainPromotions is derived from it
     * without the titles.
     */
    private List<NewPromotion> allPromotions = new ArrayList<NewPromotion>();
    private List<NewPromotion> mainPromotions = new ArrayList<NewPromotion>();
    private List<NewPromotion> titlePromotions = new ArrayList<NewPromotion>();
    private boolean hasProductList = false;
    private boolean hasMore = false;
    private String pageId;
    private String pageNo;
    public static ChangeQuickRedirect patchRedirect;

    public CmsListRequest2(Context context, String pageId) {
        super(context);
        this.pageId = pageId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 32800, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "list_cms");
        params.put("pageid", pageId);
        params.put("page_no", pageNo);
        params.put("img_size", "h");
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 32801, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONArray jsonArray = json.optJSONArray("ret");
        // If ret is missing, the lists are not cleared and the getters keep returning the previous
        // results. hasProductList and hasMore keep their previous values as well.
        if (JSONObject.NULL.equals(jsonArray)) {
            return;
        }
        // Clearing first keeps a repeated hanler call from appending to the previous results;
        // mainPromotions is refilled later in buildSections.
        mainPromotions.clear();
        titlePromotions.clear();
        allPromotions.clear();
        hasProductList = false;
        hasMore = false;
        NewPromotion hasProductListPromotion = null;
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            // Null entries in ret are skipped without producing a row.
            if (JSONObject.NULL.equals(obj)) {
                continue;

            }
            NewPromotion promotion = new NewPromotion();
            String componentId = obj.optString("component_id");
            promotion.componentId = componentId;
            promotion.pageId = obj.optString("page_id");
            promotion.pagaName = obj.optString("page_name");
            promotion.objectId = obj.optString("object_id");
            promotion.sort = obj.optString("sort");
            promotion.status = obj.optString("status");
            JSONObject contentJson = obj.optJSONObject("content");
            JSONArray valueJson = contentJson.optJSONArray("value");
            JSONObject confJson= contentJson.optJSONObject("conf");

            promotion.valueList = parseValues(valueJson);
            // parseConf fills the same object and returns it, so this assignment keeps the same
            // instance.
            promotion = parseConf(promotion,confJson);

            // A 340 title is also caught by the final else branch below, so it appears in both
            // titlePromotions and allPromotions, where buildSections uses it as a floor marker.
            if ("340".equals(componentId)) {
                titlePromotions.add(promotion);
            }
            // For component 256, hot_style2 splits the values into chunks of 2 and any other model
            // into chunks of 3. With no conf, belongToModel is unset and the chunk size is 3.
            if ("256".equals(componentId)) {
                if ("hot_style2".equals(promotion.belongToModel)) {
                    List<NewPromotion> hot2Promotions = splitPromotion(promotion, 2);
                    allPromotions.addAll(hot2Promotions);
                } else {
                    List<NewPromotion> homePromotions = splitPromotion(promotion, 3);
                    allPromotions.addAll(homePromotions);
                }
            } else if ("341".equals(componentId)) {
                List<PromotionProduct> promotionProductList = parseProductList(contentJson);
                promotion.productList = promotionProductList;
                hasProductList = true;
                hasProductListPromotion = promotion;
            } else if ("342".equals(componentId)) {
                // Components 342 and 343 both become one row per value.
                List<NewPromotion> promotions = expandValues(promotion);
                allPromotions.addAll(promotions);
            } else if ("343".equals(componentId)) {
                List<NewPromotion> promotions = expandValues(promotion);
                allPromotions.addAll(promotions);
            } else if ("346".equals(componentId)) {
                // For component 346, pit_floor1 uses chunks of 3 and any other model, including a
                // missing conf, uses chunks of 2.
                List<NewPromotion> promotions = null;
                if ("pit_floor1".equals(promotion.belongToModel)) {
                    promotions = splitPromotion(promotion, 3);
                } else {
                    promotions = splitPromotion(promotion, 2);
                }
                allPromotions.addAll(promotions);
            } else if ("347".equals(componentId)) {
                List<NewPromotion> promotions = splitPromotion(promotion, 2);
                allPromotions.addAll(promotions);
            } else {
                // 其他的
                allPromotions.add(promotion);
            }
        }

        // 商品列表按两个一组展开后追加到末尾
        expandProductList(hasProductListPromotion);
        // Runs after expandProductList so that the product rows also get a floor, a title and a
        // place in mainPromotions.
        buildSections();
    }

    private void buildSections() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 32802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        NewPromotion lastTitle = null;
        int floor = 0;// 楼层
        // floor starts at 0, so rows before the first title get index 0 and a null title. Example:
        // [340 A, row, row, 340 B, row] gives indexes 1,1,1,2,2; mainPromotions receives the three
        // plain rows, with titles A, A and B.
        for (NewPromotion promotion : allPromotions) {
            if ("340".equals(promotion.componentId)) {
                floor++;
                lastTitle = promotion;
            }
            promotion.index = floor;
            promotion.titlePromotion = lastTitle;
            if (!"340".equals(promotion.componentId)) {
                mainPromotions.add(promotion);
            }
        }
        // hasMore, cleared at the start of hanler, becomes true only from the last item's component.
        // The only exception is a product list, which forces it to false.
        int size = allPromotions.size();
        // Example: if the last row came from a 342 component, hasMore is true unless a product
        // list was parsed.
        if (size > 0) {
            String apiValue = allPromotions.get(size - 1)
                    .componentId;
            if ("346".equals(apiValue)
                    || "342".equals(apiValue)
                    || "343".equals(apiValue)) {
                hasMore = true;
            }
        }
        if (hasProductList) {
            hasMore = false;
        }
    }

    private void expandProductList(NewPromotion promotion) {
        if (PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 32803, new Class[]{NewPromotion.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null when the response had no 341 component, and then nothing is appended.
        if (promotion != null) {
            List<PromotionProduct> productList = promotion.productList;
            if (productList != null && productList.size() > 0) {
                // The whole promotion, carrying all tabs, becomes a row only when there is more
                // than one tab; with a single tab, only the value rows below follow.
                if (productList.size() > 1) {
                    allPromotions.add(promotion);
                }
            } else {
                return;
            }
            // Only the first tab's values are expanded into rows.
            List<PromotionValue> values = productList.get(0).values;

            if (values != null && values.size() > 0) {
                List<NewPromotion> mModeLegiList = new ArrayList<NewPromotion>();
                List<List<PromotionValue>> spList = CommonUtils.splitList(values, 2);
                int size = spList.size();
                for (int i = 0; i < size; i++) {
                    // Each clone receives one chunk of at most two values as its valueList, and
                    // modelName productlist_2 replaces the model_name read from conf.
                    NewPromotion new_promotion = (NewPromotion) promotion.clone();
                    new_promotion.valueList = spList.get(i);
                    new_promotion.modelName = "productlist_2";
                    mModeLegiList.add(new_promotion);
                }
                allPromotions.addAll(mModeLegiList);
            }
        }
    }

    /**
     * Returns one clone of promotion for each chunk from CommonUtils.splitList, each carrying that
     * chunk as its valueList. An empty or null valueList gives an empty list, so the component
     * adds no rows.
     */
    private List<NewPromotion> splitPromotion(NewPromotion promotion, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotion, count}, this, patchRedirect, false, 32804, new Class[]{NewPromotion.class, int.class}, List.class);
        if (result.isSupported) {
            return (List<NewPromotion>) result.result;
        }
        List<NewPromotion> promotions = new ArrayList<NewPromotion>();
        List<PromotionValue> values = promotion.valueList;
        if (values == null || values.size() <= 0) {
            return promotions;
        }
        List<List<PromotionValue>> temps = CommonUtils.splitList(values, count);

        int size = temps.size();
        for (int i = 0; i < size; i++) {
            NewPromotion newPromotion = (NewPromotion) promotion.clone();
            newPromotion.valueList = temps.get(i);
            promotions.add(newPromotion);
        }
        return promotions;
    }

    /**
     * Returns one clone for each entry of valueList, with that entry stored in value; valueList
     * itself is left as set on the original. No values gives an empty list.
     */
    private List<NewPromotion> expandValues(NewPromotion promotion) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotion}, this, patchRedirect, false, 32805, new Class[]{NewPromotion.class}, List.class);
        if (result.isSupported) {
            return (List<NewPromotion>) result.result;
        }
        List<NewPromotion> promotions = new ArrayList<NewPromotion>();
        List<PromotionValue> values = promotion.valueList;
        if (values == null || values.size() <= 0) {
            return promotions;
        }
        int size = values.size();
        for (int i = 0; i < size; i++) {
            NewPromotion newPromotion = (NewPromotion) promotion.clone();
            newPromotion.value = values.get(i);
            promotions.add(newPromotion);
        }
        return promotions;
    }

    /**
     * A null array gives an empty list. Missing keys read through optString become empty strings.
     * img_url fills both bannerImageUrl and imgUrl, and link_url fills both bannerLinkUrl and
     * linkUrl.
     */
    private List<PromotionValue> parseValues(JSONArray valueArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{valueArray}, this, patchRedirect, false, 32807, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List<PromotionValue>) result.result;
        }
        List<PromotionValue> valueList = new ArrayList<PromotionValue>();
        if (valueArray != null) {
            int pLen = valueArray.length();
            for (int ix = 0; ix < pLen; ix++) {
                PromotionValue value = new PromotionValue();
                JSONObject promJson = valueArray.optJSONObject(ix);

                value.bannerImageUrl = promJson.optString("img_url");
                value.bannerLinkUrl = promJson
                        .optString("link_url");
                value.linkUrl = promJson.optString("link_url");
                value.imgUrl = promJson.optString("img_url");
                value.advUrl = promJson.optString("adv_url");
                value.logoUrl = promJson.optString("logo_url");
                value.shopId = promJson.optString("shop_id");
                value.shopName = promJson.optString("shop_name");
                value.shopAddress = promJson.optString("shop_address");

                value.backgroudColor = promJson.optString("backgroud_color");
                value.height = promJson.optString("height");
                value.textDescription = promJson
                        .optString("text_description");
                value.textColor = promJson.optString("text_color");

                value.probability = promJson.optString("probability");
                value.productId = promJson.optString("product_id");
                value.productName = promJson.optString("product_name");
                value.salePrice = promJson.optString("sale_price");

                value.currentDayTimes = promJson.optString("current_day_times");

                valueList.add(value);
            }
        }
        return valueList;
    }

    /**
     * A null conf leaves every conf field unset, which sends the model checks in hanler down their
     * default branches.
     */
    private NewPromotion parseConf(NewPromotion promotion, JSONObject conf) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotion, conf}, this, patchRedirect, false, 32808, new Class[]{NewPromotion.class, JSONObject.class}, NewPromotion.class);
        if (result.isSupported) {
            return (NewPromotion) result.result;
        }
        if(conf!=null) {
            promotion.backgroudColor = conf.optString("backgroud_color");
            promotion.backgroudImg = conf.optString("backgroud_img");
            promotion.bgcolor = conf.optString("bgcolor");
            promotion.belongToModel = conf.optString("belong_to_model");
            promotion.columnTitle = conf.optString("column_title");
            promotion.floorIdentification = conf.optString("floor_identification");
            promotion.modelName = conf.optString("model_name");
            promotion.pageSize = conf.optString("page_size");
            promotion.type = conf.optString("type");
            promotion.inHeight = conf.optString("in_height");
            promotion.pageCount = conf.optString("page_count");
            promotion.separateLine = conf.optString("separate_line");
            promotion.loadTimes = conf.optString("load_times");
        }
        return promotion;
    }

    /**
     * Reads content.value again, this time treating each element as a product tab with a tab_title
     * and its own values array; an absent or empty array gives an empty list.
     */
    private List<PromotionProduct> parseProductList(JSONObject contentJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{contentJson}, this, patchRedirect, false, 32806, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List<PromotionProduct>) result.result;
        }
        List<PromotionProduct> productList = new ArrayList<PromotionProduct>();
        JSONArray valueArray = contentJson.optJSONArray("value");
        if (valueArray != null && valueArray.length() > 0) {
            int len = valueArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject valueObject = valueArray.optJSONObject(i);
                JSONArray valuesArray = valueObject.optJSONArray("values");
                PromotionProduct product = new PromotionProduct();
                product.tabTitle = valueObject.optString("tab_title");
                product.values = parseValues(valuesArray);
                productList.add(product);
            }
        }
        return productList;
    }

    /**
     * Returns the live list, whose contents are replaced by the next successful hanler call.
     */
    public final List<NewPromotion> getMainPromotions() {
        return mainPromotions;
    }

    public final List<NewPromotion> getTitlePromotions() {
        return titlePromotions;
    }

    public final boolean hasProductList() {
        return hasProductList;
    }

    public final boolean hasMore() {
        return hasMore;
    }
}
