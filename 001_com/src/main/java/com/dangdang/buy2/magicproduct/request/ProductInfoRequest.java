/*
 * Requests price, promotion and activity data for one product in the user's province and parses it
 * into public fields. request adds the product id, a fixed coupon flag and the location ids.
 * hanler fills ebookDonateInfo from print_book_donate and builds a fresh priceInfo from new_price,
 * tag_model, promo_model, shop_promo and pintuan_info. It also sets activityModels from
 * activityFloor through parseActivityModels. A section missing from the response leaves the
 * matching priceInfo fields at their ProductPriceInfo defaults.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Gift;
import com.dangdang.model.PaperEbookInfoEntity;
import com.dangdang.model.Product;
import com.dangdang.model.ProductPriceInfo;
import com.dangdang.model.PromInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 查询商品的价格和活动
 */
public class ProductInfoRequest extends ApiRequest2 {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Recreated on every handled response, even when none of the price sections are present, so it
     * is non-null once hanler's own body has run.
     */
    public ProductPriceInfo priceInfo;
    public List<Product.ActivityModel> activityModels;
    /**
     * Assigned only when print_book_donate is present and never cleared, so a later response
     * without that block keeps the earlier value.
     */
    public PaperEbookInfoEntity ebookDonateInfo;
    private String productId;

    public ProductInfoRequest(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeRedirect, false, 19134, new Class[]{Map.class},
                Void.TYPE).isSupported)
            return;
        super.request(params);
        params.put("a", "product-info");
        params.put("c", "product");
        params.put("isSupportDiscountCoupon", "1");
        params.put("productId", this.productId);
        ProvinceStore.putGlobalProvinceId(mContext, params);
        // cityId copies whatever putGlobalProvinceId stored under global_province_id, so it has to
        // be read after that call. If no such entry was written, get returns null.
        params.put("cityId", params.get("global_province_id"));
    }

    public void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 19135, new Class[]{JSONObject.class},
                Void.TYPE).isSupported)
            return;
        super.hanler(data);

        // 图书捐赁部分的
        JSONObject donate = data.optJSONObject("print_book_donate");
        if (donate != null) {
            ebookDonateInfo = new PaperEbookInfoEntity();
            ebookDonateInfo.description = donate.optString("description", "");
            ebookDonateInfo.uri = donate.optString("uri", "");
        }

        // 价格部分
        priceInfo = new ProductPriceInfo();
        JSONObject product = data.optJSONObject("new_price");
        // Read from the top level of the response, not from new_price, and stored as the string
        // "1" or "0"; a missing key gives "0".
        priceInfo.is_have_dimesion = data.optBoolean("is_have_dimesion") ? "1" : "0";
        // JSONObject.NULL.equals also returns true for a plain null, so this test skips the block
        // whenever optJSONObject found no object under the key. The same test guards each later
        // section.
        if (!JSONObject.NULL.equals(product)) {
            priceInfo.price_1 = product.optString("price_1");
            priceInfo.price_2 = product.optString("price_2");
            priceInfo.price_3 = product.optString("price_3");
            priceInfo.vip_name = product.optString("vip_name");
            priceInfo.price1_name = product.optString("price1_name");
            priceInfo.price2_name = product.optString("price2_name");
            priceInfo.price3_name = product.optString("price3_name");
            priceInfo.is_show_discount = product.optString("is_show_discount");
            priceInfo.price_type_name = product.optString("price_type_name");
            priceInfo.login_note = product.optString("login_note");
            priceInfo.login_url = product.optString("login_url");
            priceInfo.discount = product.optString("discount");
        }

        JSONObject tagModel = data.optJSONObject("tag_model");
        if (!JSONObject.NULL.equals(tagModel)) {
            priceInfo.product_tag_one = tagModel.optString("product_tag_one");
            priceInfo.product_tag_two = tagModel.optString("product_tag_two");
            priceInfo.product_tag_three = tagModel.optString("product_tag_three");
            priceInfo.count_down_name = tagModel.optString("count_down_name");
            priceInfo.count_down_time = tagModel.optString("count_down_time");
            // When the keys are absent, the limit defaults to 999999999 and the minimum to 1.
            priceInfo.limit_buy_num = tagModel.optInt("limit_buy_num", 999999999);
            priceInfo.min_buy_n = tagModel.optInt("min_buy_n", 1);
        }

        // 促销信息
        JSONArray promotionArray = data.optJSONArray("promo_model");
        // proList is replaced only for a non-empty promo_model; otherwise it keeps the
        // ProductPriceInfo default.
        if (!JSONObject.NULL.equals(promotionArray) && promotionArray.length() > 0) {
            List<PromInfo> pro = new ArrayList<PromInfo>();
            for (int i = 0; i < promotionArray.length(); i++) {
                JSONObject promotion = promotionArray.optJSONObject(i);
                PromInfo promotionInfo = new PromInfo();
                promotionInfo.end_time = promotion.optString("end_date");
                promotionInfo.promotion_id = promotion.optString("promotion_id");
                promotionInfo.promotion_type = promotion.optString("promotion_type");
                promotionInfo.promotion_name = promotion.optString("promotion_name");
                promotionInfo.promotion_tag = promotion.optString("promotion_tag");
                // promotion_expire is read only when its value is non-empty text. optBoolean
                // accepts a boolean or the strings true/false, so a value such as 1 gives false.
                if (!TextUtils.isEmpty(promotion.optString("promotion_expire"))) {
                    promotionInfo.promotion_expire = promotion.optBoolean("promotion_expire");
                }
                promotionInfo.word = promotion.optString("word");
                if (TextUtils.isEmpty(promotionInfo.word)) {
                    promotionInfo.word = promotionInfo.promotion_name;
                }
                // limit_buy_num and min_buy_n stay strings here and are copied only when
                // non-empty, unlike the int values on priceInfo.
                if (!TextUtils.isEmpty(promotion.optString("limit_buy_num"))) {
                    promotionInfo.limit_buy_num = promotion.optString("limit_buy_num");
                }
                if (!TextUtils.isEmpty(promotion.optString("min_buy_n"))) {
                    promotionInfo.min_buy_n = promotion.optString("min_buy_n");
                }
                //赠送红包信息
                JSONArray reds = promotion.optJSONArray("red");
                // Each entry goes through optString, so numeric entries are kept as their text.
                // With a missing or empty red array, reds keeps the PromInfo default.
                if (!JSONObject.NULL.equals(reds) && reds.length() > 0) {
                    int length = reds.length();
                    List<String> redColl = new ArrayList<String>();
                    for (int j = 0; j < length; j++) {
                        redColl.add(reds.optString(j));
                    }
                    promotionInfo.reds = redColl;
                }
                //赠品信息
                JSONArray gifts = promotion.optJSONArray("gift_list");
                if (!JSONObject.NULL.equals(gifts) && gifts.length() > 0) {
                    int length = gifts.length();
                    List<Gift> giftLists = new ArrayList<Gift>();
                    for (int j = 0; j < length; j++) {
                        JSONObject gift = gifts.optJSONObject(j);
                        Gift g = new Gift();
                        g.gift_id = gift.optString("gift_id");
                        g.gift_name = gift.optString("gift_name");
                        g.gift_original_price = gift.optString("gift_original_price");
                        g.gift_sale_price = gift.optString("gift_sale_price");
                        g.promotion_id = gift.optString("promotion_id");
                        g.exchange_price = gift.optString("exchange_price");
                        g.gift_image_url = gift.optString("gift_img_url");
                        // A non-empty exchange_img_url replaces gift_img_url as the image and is
                        // also kept in its own field below. For example, gift_img_url a and
                        // exchange_img_url b give gift_image_url b.
                        String giftImgUrl = gift.optString("exchange_img_url");
                        if (!StringUtils.isEmpty(giftImgUrl)) {
                            g.gift_image_url = giftImgUrl;
                        }
                        // Only an is_spu or is_ebook value of 1 counts as true; a missing key
                        // gives 0 and so false.
                        g.isSpu = gift.optInt("is_spu", 0) == 1;
                        g.giftCount = gift.optInt("gift_count");
                        g.isEbook = gift.optInt("is_ebook", 0) == 1; // 是否是电子书
                        g.exchange_img_url = gift.optString("exchange_img_url");

                        //赠品是否有库存
                        JSONObject stock = gift.optJSONObject("stock");
                        if (!JSONObject.NULL.equals(stock)) {
                            // stock_status 1 or 2 sets isStock true, while 0 (the default) or any
                            // other value sets it false. Without a stock object, isStock keeps the
                            // Gift default.
                            String stockStatus = stock.optString("stock_status","0");
                            g.isStock = stockStatus.equals("1")||stockStatus.equals("2") ? true : false;
                        }

                        giftLists.add(g);
                    }
                    promotionInfo.giftList = giftLists;
                }
                // Only promotions whose promotion_expire ended up true are kept. A promo_model of
                // three entries flagged true, false, true gives a proList of two, and an entry
                // without the flag keeps the PromInfo default.
                if (promotionInfo.promotion_expire) {
                    pro.add(promotionInfo);
                }
            }
            priceInfo.proList = pro;
        }
        //提取店铺的活动到priceinfo
        JSONObject shopPromo = data.optJSONObject("shop_promo");
        // The shop promotion is stored on its own and is not filtered by promotion_expire; its
        // promotion_id defaults to an empty string.
        if (!JSONObject.NULL.equals(shopPromo)) {
            PromInfo promotionInfo = new PromInfo();
            promotionInfo.promotion_id = shopPromo.optString("promotion_id", "");
            promotionInfo.promotion_type = shopPromo.optString("promotion_type");
            promotionInfo.promotion_tag = shopPromo.optString("promotion_tag");
            promotionInfo.promotion_name = shopPromo.optString("promotion_name");
            promotionInfo.word = shopPromo.optString("word");
            if (TextUtils.isEmpty(promotionInfo.word)) {
                promotionInfo.word = shopPromo.optString("promotion_name");
            }
            priceInfo.shopPromo = promotionInfo;
        }

        //解析拼团信息
        JSONObject pinTuanInfoJsonObject = data.optJSONObject("pintuan_info");
        if (!JSONObject.NULL.equals(pinTuanInfoJsonObject)) {
            priceInfo.message = pinTuanInfoJsonObject.optString("message", "");
            priceInfo.title = pinTuanInfoJsonObject.optString("title", "");
            priceInfo.dataType = pinTuanInfoJsonObject.optString("data_type", "");
            // message feeds both the message field and pintuanBannerContent; titleFontSize
            // defaults to 0 when missing.
            priceInfo.pintuanBannerContent = pinTuanInfoJsonObject.optString("message", "");
            priceInfo.bannerFontSize = pinTuanInfoJsonObject.optInt("titleFontSize");
            priceInfo.link_url_app = pinTuanInfoJsonObject.optString("link_url_app", "");

            JSONArray fontStyles = pinTuanInfoJsonObject.optJSONArray("fontStyle");
            // fontStyles is created only for a non-empty array and skips empty entries. It can
            // therefore stay at the ProductPriceInfo default, or end up as an empty list when
            // every entry is empty.
            if (!StringUtils.isEmptyArray(fontStyles)) {
                priceInfo.fontStyles = new ArrayList<ProductPriceInfo.FontStyle>();
                for (int i = 0; i < fontStyles.length(); i++) {
                    JSONObject jsonObject = fontStyles.optJSONObject(i);
                    if (!StringUtils.isEmptyObject(jsonObject)) {
                        ProductPriceInfo.FontStyle bannerFontStyle = new ProductPriceInfo.FontStyle();
                        bannerFontStyle.parser(jsonObject);
                        priceInfo.fontStyles.add(bannerFontStyle);
                    }
                }
            }
        }

        // Null when activityFloor is missing or empty.
        activityModels = parseActivityModels(data);
    }

    /**
     * Turns the activityFloor array into ActivityModel entries with icon, description and link,
     * skipping empty entries, and flags the last kept entry with isLast. It returns null for a
     * missing or empty array, but an empty list when every entry is empty. For example, three
     * entries with the middle one empty give two models, the second marked last. The patch hook
     * gets a null target because the method is static.
     */
    private static List<Product.ActivityModel> parseActivityModels(JSONObject data) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeRedirect, true, 19136, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List<Product.ActivityModel>) result.result;
        }
        JSONArray array = data.optJSONArray("activityFloor");
        if (StringUtils.isEmptyArray(array)) {
            return null;
        }
        List<Product.ActivityModel> models = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (StringUtils.isEmptyObject(object)) {
                continue;
            }
            Product.ActivityModel activityModel = new Product.ActivityModel();
            activityModel.icon = object.optString("icon");
            activityModel.activityDesc = object.optString("activityDesc");
            activityModel.linkUrl = object.optString("linkUrl");
            models.add(activityModel);
        }
        if (models.size() > 0) {
            Product.ActivityModel lastModel = models.get(models.size() - 1);
            lastModel.isLast = true;
        }
        return models;
    }

}
