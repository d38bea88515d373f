/*
 * Serializable cart model. The outer object gathers all products, the shop list, collect-up
 * promotion data and disabled products. It also keeps two lookup maps that group products by shop
 * ID and by single-item promotion ID. Every collection field and cartPromo start as new empty
 * instances, so readers can iterate right after construction unless someone assigns null. The
 * static nested classes all extend Entry. CartProduct links to its CartGift list and an optional
 * DuoMaiDuoZhe tier discount, CartPromo holds the CartCollect list, and CartShop describes one
 * shop.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车相关的bean
 */
public class CartInfo implements Serializable {
    /**
     * Fixed serialization version for the outer cart; each nested class declares its own.
     */
    private static final long serialVersionUID = 1L;
    /** 购物车中的所有商品 **/
    public List<CartProduct> productList = new ArrayList<CartInfo.CartProduct>();

    /** 购物车中的商家列表 **/
    public List<CartShop> shopList = new ArrayList<CartInfo.CartShop>();

    /** 商品凑单的集合 **/
    public CartPromo cartPromo = new CartPromo();

    /** 把商品按店铺ID存放 **/
    public Map<String, List<CartProduct>> shopMap = new HashMap<String, List<CartProduct>>();

    /** 把商品按单品促销ID存放 **/
    public Map<String, List<CartProduct>> promoMap = new HashMap<String, List<CartProduct>>();
    /** 失效分区中的所有商品 **/
    public List<CartProduct> disabledProductList = new ArrayList<CartInfo.CartProduct>();

    /**
     * 购物车商品
     */
    public static class CartProduct extends Entry {
        /**
         * Static hook that this class's toString passes to PatchProxy.proxy.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final long serialVersionUID = 1L;
        /** 当前商品是否为电子书 **/
        public boolean isEBook = false;
        /** 当前商品是否可用 可用 1： 不可用 0：-1 **/
        public boolean enable = true;
        /** 否可用说明 **/
        public String disableDesc = "";
        /** 商品属性说明 ，颜色：红色；尺寸:M **/
        public String attrDesc = "";
        /** 商品id **/
        public String product_id = "";
        /** 商品数量 **/
        public int product_count;
        /** 商品名称 **/
        public String product_name = "";
        /** 商品vip价 **/
        public String vip_price = "";

        /**
         * 0默认商品，1普通商品, 2 预售商品，3是预约商品 4 优选预售 5 点券兑换，6 投资宝商品 7 超惠购购 10 停止销售 11 独家代销
         */
        public int pre_sale;
        /** 商品所属商店的ID **/
        public String shop_id = "";
        /** 商品所属商店的name **/
        public String shop_name = "";
        /** 商品图片链接 **/
        public String image_url = "";

        /** 商品促销id **/
        public String promotion_id = "";
        /** 当前商品的促销类型 全场满返、单品满返等 **/
        public String promotion_type = "";

        //参加多买多折活动的商品
        public DuoMaiDuoZhe duoMaiDuoZhe;
        /** 礼品列表 **/
        public List<CartGift> giftList = new ArrayList<CartGift>();

        /** 商品限购数量 **/
        public String prod_limit_buy = "";

        /** 商品最小购买数量 **/
        public String min_buy_count = "";
        //直降促销的 直降金额

        public String direct_amt = "";
        //是否已选赠品
        public boolean hasSelectGift = false;

        //vip折扣价格
        public String vip_economy = "";
        //手机专享价格
        public String mobile_exclusive_price = "";
        //售卖价格
        public String sale_price = "";
        //是否天猫购
        public boolean is_big_shop = false;
        //限购多少件
        public int max_limit_buy = 0;
        

        /**
         * PatchProxy gets the first chance to supply the string. When isSupported is true, its
         * result is returned and the field dump below is skipped.
         */
        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31792,
                new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Dumps every field in declaration order. giftList and duoMaiDuoZhe are appended
            // through string conversion, so a null duoMaiDuoZhe shows as null instead of throwing.
            return "CartProduct [isEBook=" + isEBook + ", enable=" + enable + ", disableDesc=" + disableDesc
                + ", attrDesc=" + attrDesc + ", product_id=" + product_id + ", product_count=" + product_count
                + ", product_name=" + product_name + ", vip_price=" + vip_price + ", pre_sale=" + pre_sale
                + ", shop_id=" + shop_id + ", shop_name=" + shop_name + ", image_url=" + image_url
                + ", promotion_id=" + promotion_id + ", promotion_type=" + promotion_type + ", duoMaiDuoZhe="
                + duoMaiDuoZhe + ", giftList=" + giftList + ", prod_limit_buy=" + prod_limit_buy
                + ", min_buy_count=" + min_buy_count + ", direct_amt=" + direct_amt + ", hasSelectGift="
                + hasSelectGift + ", vip_economy=" + vip_economy + ", mobile_exclusive_price="
                + mobile_exclusive_price + ", sale_price=" + sale_price + ", is_big_shop=" + is_big_shop
                + ", max_limit_buy=" + max_limit_buy + "]";
        }
    }

    /**
     * 购物车礼品
     */
    public static class CartGift extends Entry {
        /**
         * selected is an int flag, 0 for unselected and 1 for selected, not a boolean. isStock
         * starts true, so a gift reads as in stock until set otherwise.
         */
        private static final long serialVersionUID = 1L;
        //0未选择，1选中
        public int selected;
        /** 礼品的产品号 **/
        public String g_p_id = "";
        public String g_p_name = "";
        public String g_o_price = "";
        public String g_s_price = "";
        /** 礼品的图片urL **/
        public String image_url = "";
        /** 	礼品兑换需要的价格**/
        public String gift_exchange_price = "";
//        礼品是否有货，true表示有货，false表示无货
        public boolean isStock = true;
    }

    /**
     * 凑单的Bean类
     */
    public static class CartPromo extends Entry {
        /**
         * Holds only the collect list, which starts empty so CartInfo.cartPromo.collectList can be
         * iterated right after construction.
         */
        private static final long serialVersionUID = 1L;
        /** 单品凑单的集合 **/
        public List<CartCollect> collectList = new ArrayList<CartCollect>();
    }

    /**
     * 商家
     */
    public static class CartShop extends Entry {
        /**
         * shop_id here matches the key used by CartInfo.shopMap and the shop_id fields of
         * CartProduct and CartCollect, all defaulting to empty.
         */
        private static final long serialVersionUID = 1L;
        /** 商家ID **/
        public String shop_id = "";
        /** 商家名称 **/
        public String shop_name = "";
        /** 商家的优惠信息 **/
        public String promo_msg = "";
        /** 商家促销活动的优惠名 **/
        public String promotion_name = "";
    }

    /**
     * 凑单商品的Bean类
     */
    public static class CartCollect extends Entry {
        /**
         * full1 to full4 pair with dis1 to dis4 by number, giving up to four threshold and rule
         * steps; a step that is not used stays an empty string.
         */
        private static final long serialVersionUID = 1L;
        /** 凑单品促销的详细信息 **/
        public String promo_msg = "";
        /** 凑单品促销的id **/
        public String promotion_id = "";
        /** 凑单品促销的类型 **/
        public String promotion_type = "";
        /** 凑单品促销的优惠金额 **/
        public String enjoy_max_limit = "";
        /** 参加满返活动的满足条件 **/
        public String meet_type = "";
        /** 第一组满返的阶梯条件 **/
        public String full1 = "";
        /** 第一组满返的阶梯条件对应的规则 **/
        public String dis1 = "";
        /** 第二组满返的阶梯条件 **/
        public String full2 = "";
        /** 第二组满返的阶梯条件对应的规则 **/
        public String dis2 = "";
        /** 第三组满返的阶梯条件 **/
        public String full3 = "";
        /** 第三组满返的阶梯条件对应的规则 **/
        public String dis3 = "";
        /** 第四组满返的阶梯条件 **/
        public String full4 = "";
        /** 第四组满返的阶梯条件对应的规则 **/
        public String dis4 = "";
        /** 凑单品对应的商家ID **/
        public String shop_id = "";
    }

    /**
     *  参加多买多折促销的商品
     */
    public static class DuoMaiDuoZhe extends Entry {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static final long serialVersionUID = 1L;

        // 各档折扣
        private String tier1 = "";
        private String tier2 = "";
        private String tier3 = "";
        // 各档折扣对应的价格
        private String tierPrice1 = "";
        private String tierPrice2 = "";
        private String tierPrice3 = "";

        /**
         * tierN pairs with tierPriceN by number. The accessors read and write the fields directly
         * with no validation, so a null passed in replaces the empty default.
         */
        public String getTier1() {
            return tier1;
        }

        public void setTier1(String tier1) {
            this.tier1 = tier1;
        }

        public String getTier2() {
            return tier2;
        }

        public void setTier2(String tier2) {
            this.tier2 = tier2;
        }

        public String getTier3() {
            return tier3;
        }

        public void setTier3(String tier3) {
            this.tier3 = tier3;
        }

        /**
         * Read together with the matching getTierN; for an unset tier both return empty strings.
         */
        public String getTierPrice1() {
            return tierPrice1;
        }

        public void setTierPrice1(String tierPrice1) {
            this.tierPrice1 = tierPrice1;
        }

        public String getTierPrice2() {
            return tierPrice2;
        }

        public void setTierPrice2(String tierPrice2) {
            this.tierPrice2 = tierPrice2;
        }

        public String getTierPrice3() {
            return tierPrice3;
        }

        public void setTierPrice3(String tierPrice3) {
            this.tierPrice3 = tierPrice3;
        }
    }
}
