/*
 * Serializable model of a recommended product, holding its prices, its promotion list and its gift
 * details. hasGiftList scans promoModel for the first gift promotion, type "3" or "30", that has
 * at least one gift, and copies that promotion's gift_list reference into mGiftList. Each
 * isPromotionGift call also overwrites mIsPromotionMultiGift, so after a scan the flag shows the
 * last promotion it checked. hasReductionSale and hasPromotionWord read the same list, for type
 * "20" and for the first non-empty word.
 */
package com.dangdang.live.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewerDetailRecommendEntity implements Serializable {
    /**
     * Robust hot-patch redirect; each method below first offers its call to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String original_price;
    public String productId;
    public String productImg;
    public String productName;
    public String productPrice;
    public String isSupportMobileBuying; // 是否支持无线专享价
    public String mobileExclusivePrice; // 无线专享价
    public String is_catalog_product;
    public String show_dangdangsale;//是否显示特价专区标签
    public String isVipDiscount;//是否显示vip折扣
    public List<PromotionInfo> promoModel;
    public PricesInfo prices;
    public String show_price_name;
    private final String PROMOTION_TYPE_ONE_GIFT = "3";
    private final String PROMOTION_TYPE_MULTI_GIFT = "30";
    public int selectedCount = 0;//选中的赠品个数
    /**
     * Starts empty; hasGiftList points it at the matched promotion's own gift_list, which is the
     * same list object and not a copy.
     */
    public List<GiftListItemInfo> mGiftList = new ArrayList<>();
    /**
     * Written on every isPromotionGift call, not only when a gift promotion is found.
     */
    public boolean mIsPromotionMultiGift = false;

    public static class PromotionInfo implements Serializable {
        public String promotion_id;
        public String promotion_type;
        public String promotion_name;
        public String word;
        public String start_date;
        public String end_date;
        public List<GiftListItemInfo> gift_list = new ArrayList<>();
    }

    public static class GiftListItemInfo implements Serializable{
        public String gift_id;
        public String gift_name;
        public String gift_sale_price;
        public String gift_original_price;
        public String gift_img_url;
        public String gift_count;
        public String gift_product_medium;
        public String gift_product_type;
        public String product_id;
        public String promotion_id;
        public String step;
        public String selectedSize;
        public String selectedColor;
        public String exchange_img_url;
        public String is_spu;
        public int is_ebook; //0:普通产品,1:数字产品
    }

    public static class PricesInfo implements Serializable {
        public String show_price_name;
        public String price_1;
        public String price_2;
    }

    public static class StockBean implements Serializable{
        public String stock_status;
        public String is_have_stock_row;
        public String is_stock_alarm;
    }


    /**
     * 是否有赠品活动，如果有并且返回true
     * PromotionInfo的类型可以是多种类型的活动
     */
    public boolean hasGiftList() {
        // A supported Robust patch result replaces the scan and leaves mGiftList untouched.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25993, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (promoModel == null) {
            return false;
        } else {
            for (PromotionInfo info : promoModel) {
                // Example: for promotions of type "20" and then type "30" with two gifts, the
                // first is skipped, the second matches, mGiftList gets its two gifts and
                // mIsPromotionMultiGift becomes true; a gift promotion whose gift_list is null or
                // empty is passed over.
                if (isPromotionGift(info) && info.gift_list != null && info.gift_list.size() > 0) {
                    mGiftList = info.gift_list;
                    return true;
                }
            }
            // With no match, mGiftList is not reset, so it can still hold a list from an earlier
            // call, while mIsPromotionMultiGift reflects the last promotion checked.
            return false;
        }
    }

    /**
     * 活动包含赠品活动
     */
    public boolean isPromotionGift(PromotionInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 25994, new Class[]{PromotionInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // TextUtils.equals accepts a null promotion_type and then gives false for both gift types,
        // but info itself is dereferenced.
        mIsPromotionMultiGift = TextUtils.equals(PROMOTION_TYPE_MULTI_GIFT, info.promotion_type);
        // Type "3" (one gift) and type "30" (several gifts) both count as gift promotions.
        return TextUtils.equals(PROMOTION_TYPE_ONE_GIFT, info.promotion_type) || mIsPromotionMultiGift;
    }

    public boolean hasReductionSale() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25995, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (promoModel == null) {
            return false;
        } else {
            for (PromotionInfo info : promoModel) {
                // Only type "20" counts here; a null promoModel or no match returns false.
                if (TextUtils.equals("20", info.promotion_type)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Despite its name, this returns text rather than a boolean: the word of the first promotion
     * in list order that has one, or "" when promoModel is null or no word is set.
     */
    public String hasPromotionWord() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25996, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (promoModel == null) {
            return "";
        } else {
            for (PromotionInfo info : promoModel) {
                // isEmpty treats null and "" alike, so promotions with a missing word are skipped.
                if (!TextUtils.isEmpty(info.word)) {
                    return info.word;
                }
            }
            return "";
        }
    }
}
