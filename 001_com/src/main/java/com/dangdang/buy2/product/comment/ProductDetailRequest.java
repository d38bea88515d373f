/*
 * Requests product-info data for one product and parses the reply into price, tag, promotion,
 * group-buy and activity fields that callers read directly. The constructor fixes the product id.
 * request then adds the action, the product id and province-based location parameters, and hanler
 * fills paperEbookInfo, priceInfo and activityModels. priceInfo is rebuilt on every hanler call,
 * while each optional section fills its part only when the reply carries it. Activity entries come
 * from the static parseActivities helper, which also marks the final entry.
 */
package com.dangdang.buy2.product.comment;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Gift;
import com.dangdang.model.PaperEbookInfoEntity;
import com.dangdang.model.Product;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.model.PromInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Written by hanler only when print_book_donate is present; otherwise it keeps its prior
     * value, which is null on a fresh object.
     */
    public PaperEbookInfoEntity paperEbookInfo;
    public ProductPriceInfo priceInfo;
    /**
     * null when activityFloor is missing or empty.
     */
    public List<Product.ActivityModel> activityModels;
    private String productId;

    public ProductDetailRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeRedirect, false, 17945, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base parameters go in first, so this request's keys override any base key of the same
        // name.
        super.request(map);
        map.put("a", "product-info");
        map.put("c", "product");
        map.put("isSupportDiscountCoupon", "1");
        map.put("productId", this.productId);
        // addGlobalProvinceParam has to run before the next line, because cityId copies whatever
        // that call stored under global_province_id; if nothing was stored there, map.get puts
        // null into cityId.
        LocationPrefs.addGlobalProvinceParam(this.mContext, map);
        map.put("cityId", map.get("global_province_id"));
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeRedirect, false, 17946, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject donateObject = jsonObject.optJSONObject("print_book_donate");
        if (donateObject != null) {
            this.paperEbookInfo = new PaperEbookInfoEntity();
            // Both fields fall back to an empty string rather than null when the key is absent.
            this.paperEbookInfo.description = donateObject.optString("description", "");
            this.paperEbookInfo.uri = donateObject.optString("uri", "");
        }
        // A new ProductPriceInfo is created for every reply, even one without new_price, so
        // priceInfo is non-null after hanler and earlier values are discarded.
        this.priceInfo = new ProductPriceInfo();
        JSONObject priceObject = jsonObject.optJSONObject("new_price");
        // is_have_dimesion is read from the top level of the reply, not from new_price, and stored
        // as "1" or "0"; a missing key gives "0".
        this.priceInfo.is_have_dimesion = jsonObject.optBoolean("is_have_dimesion") ? "1" : "0";
        if (!JSONObject.NULL.equals(priceObject)) {
            this.priceInfo.price_1 = priceObject.optString("price_1");
            this.priceInfo.price_2 = priceObject.optString("price_2");
            this.priceInfo.price_3 = priceObject.optString("price_3");
            this.priceInfo.vip_name = priceObject.optString("vip_name");
            this.priceInfo.price1_name = priceObject.optString("price1_name");
            this.priceInfo.price2_name = priceObject.optString("price2_name");
            this.priceInfo.price3_name = priceObject.optString("price3_name");
            this.priceInfo.is_show_discount = priceObject.optString("is_show_discount");
            this.priceInfo.price_type_name = priceObject.optString("price_type_name");
            this.priceInfo.login_note = priceObject.optString("login_note");
            this.priceInfo.login_url = priceObject.optString("login_url");
            this.priceInfo.discount = priceObject.optString("discount");
        }
        JSONObject tagObject = jsonObject.optJSONObject("tag_model");
        if (!JSONObject.NULL.equals(tagObject)) {
            this.priceInfo.product_tag_one = tagObject.optString("product_tag_one");
            this.priceInfo.product_tag_two = tagObject.optString("product_tag_two");
            this.priceInfo.product_tag_three = tagObject.optString("product_tag_three");
            this.priceInfo.count_down_name = tagObject.optString("count_down_name");
            this.priceInfo.count_down_time = tagObject.optString("count_down_time");
            // When tag_model lacks these keys, the purchase limit falls back to 999999999 and the
            // minimum to 1.
            this.priceInfo.limit_buy_num = tagObject.optInt("limit_buy_num", 999999999);
            this.priceInfo.min_buy_n = tagObject.optInt("min_buy_n", 1);
        }
        JSONArray promoArray = jsonObject.optJSONArray("promo_model");
        // proList is replaced only when promo_model has entries; otherwise it keeps whatever a new
        // ProductPriceInfo starts with.
        if (!JSONObject.NULL.equals(promoArray) && promoArray.length() > 0) {
            List<PromInfo> promotions = new ArrayList<>();
            for (int i = 0; i < promoArray.length(); i++) {
                JSONObject promoObject = promoArray.optJSONObject(i);
                PromInfo promInfo = new PromInfo();
                promInfo.end_time = promoObject.optString("end_date");
                promInfo.promotion_id = promoObject.optString("promotion_id");
                promInfo.promotion_type = promoObject.optString("promotion_type");
                promInfo.promotion_name = promoObject.optString("promotion_name");
                promInfo.promotion_tag = promoObject.optString("promotion_tag");
                // promotion_expire is read only when the key has a non-empty string form,
                // otherwise the field keeps its default; the same guard protects limit_buy_num and
                // min_buy_n below.
                if (!TextUtils.isEmpty(promoObject.optString("promotion_expire"))) {
                    promInfo.promotion_expire = promoObject.optBoolean("promotion_expire");
                }
                promInfo.word = promoObject.optString("word");
                // An empty word falls back to the promotion name.
                if (TextUtils.isEmpty(promInfo.word)) {
                    promInfo.word = promInfo.promotion_name;
                }
                if (!TextUtils.isEmpty(promoObject.optString("limit_buy_num"))) {
                    promInfo.limit_buy_num = promoObject.optString("limit_buy_num");
                }
                if (!TextUtils.isEmpty(promoObject.optString("min_buy_n"))) {
                    promInfo.min_buy_n = promoObject.optString("min_buy_n");
                }
                JSONArray redArray = promoObject.optJSONArray("red");
                // The red strings are copied in order, and reds is set only for a non-empty array.
                if (!JSONObject.NULL.equals(redArray) && redArray.length() > 0) {
                    int redCount = redArray.length();
                    List<String> reds = new ArrayList<>();
                    for (int j = 0; j < redCount; j++) {
                        reds.add(redArray.optString(j));
                    }
                    promInfo.reds = reds;
                }
                JSONArray giftArray = promoObject.optJSONArray("gift_list");
                if (!JSONObject.NULL.equals(giftArray) && giftArray.length() > 0) {
                    int giftCount = giftArray.length();
                    List<Gift> gifts = new ArrayList<>();
                    for (int j = 0; j < giftCount; j++) {
                        JSONObject giftObject = giftArray.optJSONObject(j);
                        Gift gift = new Gift();
                        gift.gift_id = giftObject.optString("gift_id");
                        gift.gift_name = giftObject.optString("gift_name");
                        gift.gift_original_price = giftObject.optString("gift_original_price");
                        gift.gift_sale_price = giftObject.optString("gift_sale_price");
                        gift.promotion_id = giftObject.optString("promotion_id");
                        gift.exchange_price = giftObject.optString("exchange_price");
                        gift.gift_image_url = giftObject.optString("gift_img_url");
                        // A non-empty exchange_img_url replaces gift_img_url as the gift image and
                        // is also kept separately in exchange_img_url.
                        String exchangeImgUrl = giftObject.optString("exchange_img_url");
                        if (!CommonUtils.isEmptyString(exchangeImgUrl)) {
                            gift.gift_image_url = exchangeImgUrl;
                        }
                        gift.isSpu = giftObject.optInt("is_spu", 0) == 1;
                        gift.isEbook = giftObject.optInt("is_ebook", 0) == 1;
                        gift.exchange_img_url = giftObject.optString("exchange_img_url");
                        JSONObject stockObject = giftObject.optJSONObject("stock");
                        if (!JSONObject.NULL.equals(stockObject)) {
                            // A stock status of "1" or "2" counts as in stock; anything else,
                            // including a missing status defaulting to "0", gives false. Without a
                            // stock object, isStock keeps its default.
                            String stockStatus = stockObject.optString("stock_status", "0");
                            boolean inStock = stockStatus.equals("1") || stockStatus.equals("2");
                            gift.isStock = inStock;
                        }
                        gifts.add(gift);
                    }
                    promInfo.giftList = gifts;
                }
                // Only promotions whose promotion_expire ends up true are added, so proList can be
                // an empty list even when promo_model had entries.
                if (promInfo.promotion_expire) {
                    promotions.add(promInfo);
                }
            }
            this.priceInfo.proList = promotions;
        }
        JSONObject shopPromoObject = jsonObject.optJSONObject("shop_promo");
        if (!JSONObject.NULL.equals(shopPromoObject)) {
            PromInfo shopPromo = new PromInfo();
            shopPromo.promotion_id = shopPromoObject.optString("promotion_id", "");
            shopPromo.promotion_type = shopPromoObject.optString("promotion_type");
            shopPromo.promotion_tag = shopPromoObject.optString("promotion_tag");
            shopPromo.promotion_name = shopPromoObject.optString("promotion_name");
            shopPromo.word = shopPromoObject.optString("word");
            // As with the main promotions, an empty word takes promotion_name.
            if (TextUtils.isEmpty(shopPromo.word)) {
                shopPromo.word = shopPromoObject.optString("promotion_name");
            }
            this.priceInfo.shopPromo = shopPromo;
        }
        JSONObject pintuanObject = jsonObject.optJSONObject("pintuan_info");
        if (!JSONObject.NULL.equals(pintuanObject)) {
            // message fills both message and pintuanBannerContent; titleFontSize defaults to 0
            // when missing.
            this.priceInfo.message = pintuanObject.optString("message", "");
            this.priceInfo.title = pintuanObject.optString("title", "");
            this.priceInfo.dataType = pintuanObject.optString("data_type", "");
            this.priceInfo.pintuanBannerContent = pintuanObject.optString("message", "");
            this.priceInfo.bannerFontSize = pintuanObject.optInt("titleFontSize");
            this.priceInfo.link_url_app = pintuanObject.optString("link_url_app", "");
            JSONArray fontStyleArray = pintuanObject.optJSONArray("fontStyle");
            // fontStyles is created only when the array has entries, and each non-null entry fills
            // its own FontStyle through parser.
            if (!CommonUtils.isEmptyJsonArray(fontStyleArray)) {
                this.priceInfo.fontStyles = new ArrayList<>();
                for (int i = 0; i < fontStyleArray.length(); i++) {
                    JSONObject fontStyleObject = fontStyleArray.optJSONObject(i);
                    if (!CommonUtils.isNullJson(fontStyleObject)) {
                        ProductPriceInfo.FontStyle fontStyle = new ProductPriceInfo.FontStyle();
                        fontStyle.parser(fontStyleObject);
                        this.priceInfo.fontStyles.add(fontStyle);
                    }
                }
            }
        }
        this.activityModels = parseActivities(jsonObject);
    }

    /**
     * Static, so it reads only the JSON passed in. It returns null for a missing or empty
     * activityFloor, but an empty list when the array has entries that are all null.
     */
    private static List<Product.ActivityModel> parseActivities(JSONObject jsonObject) {
        PatchProxyResult isSupport = PatchProxy.proxy(new Object[]{jsonObject}, (Object) null, changeRedirect, true, 17947, new Class[]{JSONObject.class}, List.class);
        if (isSupport.isSupported) {
            return (List) isSupport.result;
        }
        JSONArray activityArray = jsonObject.optJSONArray("activityFloor");
        if (CommonUtils.isEmptyJsonArray(activityArray)) {
            return null;
        }
        List<Product.ActivityModel> activities = new ArrayList<>();
        for (int i = 0; i < activityArray.length(); i++) {
            JSONObject activityObject = activityArray.optJSONObject(i);
            if (!CommonUtils.isNullJson(activityObject)) {
                Product.ActivityModel activityModel = new Product.ActivityModel();
                activityModel.icon = activityObject.optString("icon");
                activityModel.activityDesc = activityObject.optString("activityDesc");
                activityModel.linkUrl = activityObject.optString("linkUrl");
                activities.add(activityModel);
            }
        }
        // The last parsed entry is flagged isLast; the size check keeps an all-null array from
        // indexing into an empty list.
        if (activities.size() > 0) {
            activities.get(activities.size() - 1).isLast = true;
        }
        return activities;
    }
}
