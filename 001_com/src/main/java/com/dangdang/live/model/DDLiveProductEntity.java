/*
 * Models one product with its prices, promotions and gifts, filled from JSON by parser, which
 * builds a PricesInfo and one PromotionInfo per promoModel element, each of which builds
 * GiftListItemInfo entries from its own gift_list. After parsing, hasGiftList, hasReductionSale
 * and hasPromotionWord scan promoModel by promotion_type or word, and getPriceFormatString formats
 * productPrice for display. hasGiftList and isPromotionGift write into mGiftList and
 * mIsPromotionMultiGift, so those fields reflect only the latest call.
 */
package com.dangdang.live.model;

import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DDLiveProductEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productId;
    public String productName;
    public String productImg;
    public String productPrice;
    public String original_price;
    public String mobileExclusivePrice;
    public String show_dangdangsale;
    public String is_catalog_product;
    /**
     * Null when the prices key is missing or rejected by CommonUtils.isNullJson.
     */
    public PricesInfo prices;
    /**
     * Stays null, not empty, when promoModel is missing or an empty array, so each scan below
     * checks for null first.
     */
    public List<PromotionInfo> promoModel;
    /**
     * Starts as an empty list; hasGiftList replaces it with the gift_list of the first matching
     * gift promotion, sharing that list rather than copying it.
     */
    public List<GiftListItemInfo> mGiftList = new ArrayList<>();
    /**
     * Defaults to false; DDLiveViewerEntity.getAdvanceFloorList sets it on the final product of
     * its list.
     */
    public boolean isLast;

    public String show_price_name;
    /**
     * promotion_type is compared as a whole string, so "3" matches only exactly "3", not "03" or
     * "3 ".
     */
    private final String PROMOTION_TYPE_ONE_GIFT = "3";    //一重赠品
    private final String PROMOTION_TYPE_MULTI_GIFT = "30";   //多重赠品
    private final String PROMOTION_TYPE_GIFT = "20";         //减价促销
    /**
     * Overwritten on every isPromotionGift call, so after hasGiftList it describes the promotion
     * the scan stopped on, or the last one checked when none matched.
     */
    public boolean mIsPromotionMultiGift = false; //是否多重赠品

    /**
     * Fills fields in place and returns this, also when CommonUtils.isNullJson rejects the input,
     * so the body never returns null and a rejected object leaves every field unset.
     */
    public DDLiveProductEntity parser(JSONObject jsonObject) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 30668, new Class[]{JSONObject.class}, DDLiveProductEntity.class);
        if (result.isSupported)
            return (DDLiveProductEntity) result.result;

        if (CommonUtils.isNullJson(jsonObject)) {
            return this;
        }

        productId = jsonObject.optString("productId");
        productName = jsonObject.optString("productName");
        productImg = jsonObject.optString("productImg");
        productPrice = jsonObject.optString("productPrice");
        original_price = jsonObject.optString("original_price");
        mobileExclusivePrice = jsonObject.optString("mobileExclusivePrice");
        show_dangdangsale = jsonObject.optString("show_dangdangsale");
        is_catalog_product = jsonObject.optString("is_catalog_product");

        JSONObject pricesObj = jsonObject.optJSONObject("prices");
        if (!CommonUtils.isNullJson(pricesObj)) {
            prices = new PricesInfo().parser(pricesObj);
        }

        // Each element goes through optJSONObject, so a non-object element reaches
        // PromotionInfo.parser as null and meets its isNullJson check; that parser returns its
        // instance on both paths, so the list holds no null entries, which the scans below rely
        // on.
        JSONArray promoModelArray = jsonObject.optJSONArray("promoModel");
        if (!CommonUtils.isEmptyJsonArray(promoModelArray)) {
            promoModel = new ArrayList<>();
            for (int i = 0; i < promoModelArray.length(); i++) {
                promoModel.add(new PromotionInfo().parser(promoModelArray.optJSONObject(i)));
            }
        }
        return this;
    }

    /**
     * Walks promoModel in order and stops at the first promotion of type "3" or "30" with a
     * non-empty gift_list, putting that list reference into mGiftList; with no match mGiftList
     * keeps its previous value and false is returned.
     */
    public boolean hasGiftList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30669, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        boolean hasGift = false;
        if (null != promoModel) {
            for (PromotionInfo promotionModel : promoModel) {
                // isPromotionGift runs before the gift_list test, so mIsPromotionMultiGift is
                // updated even for promotions whose list is empty.
                if (isPromotionGift(promotionModel) && null != promotionModel.gift_list && promotionModel.gift_list.size() > 0) {
                    hasGift = true;
                    mGiftList = promotionModel.gift_list;
                    break;
                }
            }
        }
        return hasGift;
    }

    /**
     * True for type "3" or "30"; the multi-gift flag is stored first so the return can reuse it.
     * promotionModel must be non-null, as its field is read directly.
     */
    public boolean isPromotionGift(PromotionInfo promotionModel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotionModel}, this, changeQuickRedirect, false, 30670, new Class[]{PromotionInfo.class}, boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        mIsPromotionMultiGift = TextUtils.equals(PROMOTION_TYPE_MULTI_GIFT, promotionModel.promotion_type);
        return TextUtils.equals(PROMOTION_TYPE_ONE_GIFT, promotionModel.promotion_type) || mIsPromotionMultiGift;
    }

    /**
     * Scans the whole list without stopping early and is true if any promotion has type "20", e.g.
     * types ["3","20"] give true and ["3","30"] give false.
     */
    public boolean hasReductionSale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30671, new Class[0], boolean.class);
        if (result.isSupported)
            return (Boolean) result.result;
        boolean hasReductionSale = false;
        if (null != promoModel) {
            for (PromotionInfo promotionModel : promoModel) {
                if (TextUtils.equals(PROMOTION_TYPE_GIFT, promotionModel.promotion_type)) {
                    hasReductionSale = true;
                }
            }
        }
        return hasReductionSale;
    }

    /**
     * Returns the first non-empty word in promoModel order, or "" when promoModel is null or no
     * promotion has a word.
     */
    public String hasPromotionWord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30672, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        String mword = "";
        if (null != promoModel) {
            for (PromotionInfo promotionModel : promoModel) {
                if (!TextUtils.isEmpty(promotionModel.word)) {
                    mword = promotionModel.word;
                    break;
                }
            }
        }
        return mword;
    }

    /**
     * Adds a yen sign and a two-decimal tail only when each is absent: a value
     * CommonUtils.isEmptyOrNull flags becomes "¥0.00", "12" becomes "¥12.00" and "¥3" becomes
     * "¥3.00", but "12.5" becomes "¥12.5" because any dot skips the padding.
     */
    public String getPriceFormatString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30673, new Class[0], String.class);
        if (result.isSupported)
            return (String) result.result;
        String temp = productPrice;
        temp = CommonUtils.isEmptyOrNull(temp) ? "¥0.00" : temp;
        if (!temp.contains("¥")) {
            temp = "¥" + temp;
        }
        if (!temp.contains(".")) {
            temp += ".00";
        }
        return temp;
    }

    /**
     * 价格实体
     */
    public static class PricesInfo implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String price_1;
        public String price_2;
        public String show_price_name;

        /**
         * Same in-place pattern as the outer parser: returns this untouched when isNullJson
         * rejects obj, otherwise copies the three strings, with missing keys read as empty
         * strings.
         */
        public PricesInfo parser(JSONObject obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30675, new Class[]{JSONObject.class}, PricesInfo.class);
            if (result.isSupported)
                return (PricesInfo) result.result;

            if (CommonUtils.isNullJson(obj)) {
                return this;
            }
            price_1 = obj.optString("price_1");
            price_2 = obj.optString("price_2");
            show_price_name = obj.optString("show_price_name");

            return this;
        }

    }

    /**
     * 赠品实体
     */
    public static class GiftListItemInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String is_spu;
        public String exchange_img_url;
        public String product_id;
        public String gift_id;
        public String gift_name;
        public String gift_original_price;
        public String gift_sale_price;
        public String gift_count;
        public String step;
        public String promotion_id;
        public int is_ebook;//是否是电子书
        public String gift_img_url;//赠送商品的图片
        public String selectedColor;//默认的颜色
        public String selectedSize;//默认的尺码

        /**
         * Copies every field from obj; is_ebook is read with optInt, so a missing or non-numeric
         * value becomes 0, while every other field stays a string even where it holds a count or
         * price.
         */
        public GiftListItemInfo parser(JSONObject obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30674, new Class[]{JSONObject.class}, GiftListItemInfo.class);
            if (result.isSupported)
                return (GiftListItemInfo) result.result;

            if (CommonUtils.isNullJson(obj)) {
                return this;
            }
            is_spu = obj.optString("is_spu");
            exchange_img_url = obj.optString("exchange_img_url");
            product_id = obj.optString("product_id");
            gift_id = obj.optString("gift_id");
            gift_name = obj.optString("gift_name");
            gift_original_price = obj.optString("gift_original_price");
            gift_sale_price = obj.optString("gift_sale_price");
            gift_count = obj.optString("gift_count");
            step = obj.optString("step");
            promotion_id = obj.optString("promotion_id");
            is_ebook = obj.optInt("is_ebook");
            gift_img_url = obj.optString("gift_img_url");
            selectedColor = obj.optString("selectedColor");
            selectedSize = obj.optString("selectedSize");

            return this;
        }

    }

    /**
     * 促销实体
     */
    public static class PromotionInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        //start_date	促销开始时间
//      end_date	促销结束时间
//      promotion_id	促销ID
//      promotion_type	促销类型
//      gift_list	赠品列表
        public String start_date;
        public String end_date;
        public String promotion_id;
        public String promotion_type;
        public String promotion_name;
        public String word;


        /**
         * Initialised here and only appended to by parser, so calling parser twice on one instance
         * adds the gifts twice; a promotion without gifts keeps an empty, non-null list.
         */
        public List<GiftListItemInfo> gift_list = new ArrayList<>();

        public PromotionInfo parser(JSONObject obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 30676, new Class[]{JSONObject.class}, PromotionInfo.class);
            if (result.isSupported)
                return (PromotionInfo) result.result;

            if (CommonUtils.isNullJson(obj)) {
                return this;
            }
            start_date = obj.optString("start_date");
            end_date = obj.optString("end_date");
            promotion_id = obj.optString("promotion_id");
            promotion_type = obj.optString("promotion_type");
            promotion_name = obj.optString("promotion_name");
            word = obj.optString("word");

            JSONArray giftArray = obj.optJSONArray("gift_list");
            if (!CommonUtils.isEmptyJsonArray(giftArray)) {
                for (int i = 0; i < giftArray.length(); i++) {
                    gift_list.add(new GiftListItemInfo().parser(giftArray.optJSONObject(i)));
                }
            }
            return this;
        }

    }
}
