/*
 * Serializable cart row model. It can stand for a product, shop header, collect-up row, gift,
 * divider, subtotal, ad or footer, chosen by type. One class carries the fields of every row kind,
 * and which fields matter depends on type. Nested lists such as promotionList and shopList hold
 * further CartProductEntity rows. The constructor gives every String field except imgLabel a
 * non-null value. The lists, object references and imgLabel stay null, and the booleans start
 * false.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartProductEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row kinds for type. Most rows use 0 to 8, while the footer uses -1 and TYPE_AD below uses
     * -2, outside that range.
     */
    public static final int TYPE_FOOTER = -1;
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_SHOP = 1;
    public static final int TYPE_COLLECTION = 2;
    public static final int TYPE_INVALID_TITLE = 3;
    public static final int TYPE_GIFT = 4;
    public static final int TYPE_DIVIDER = 5;
    public static final int TYPE_SUBTOTAL = 6;
    public static final int TYPE_SHOP_TOTAL = 7;
    public static final int TYPE_AD_TITLE = 8;
    /**
     * The second negative kind; every type constant must stay distinct from the others for type to
     * identify a row.
     */
    public static final int TYPE_AD = -2;

    public static final int SHOP_TYPE_DEFAULT     = -1;
    public static final int SHOP_TYPE_SELF        = 0;
    public static final int SHOP_TYPE_SELF_OR_MERCHANT = 1;
    public static final int SHOP_TYPE_OVERSEAS    = 2;
    public static final int SHOP_TYPE_EBOOK       = 3;

    public int type = TYPE_PRODUCT;

    /**
     * Starts null because the constructor does not create it, so check before iterating. The same
     * holds for editingAttribute.
     */
    public ArrayList<CartAttribute> attribute;

    //商品标签
    public String productShowTag;
    //此类为 tag_position 为 2 所得到的对象
    public BaseProductInfo adProductInfo;
    //----------------------------mail info begins---------------------------
    /** 购物车商品信息 **/
    /* 商品ID */
    public String productId;
    /* 产品提醒 */
    public String priceReminder;
    /* 购物车中该商品的条目Id (用于购物车编辑中商品地址的设置功能) */
    public String cartProductItemId;
    /* 主商品ID*/
    public String mainProductId;
    /* 商品名称 */
    public String productName;
    /* 商品图 */
    public String productImage;
    /* 商品原价 */
    public String originalPrice;
    /*价格降价低价*/
    public String low_price;
    public String prime_price;
    /* 当当价 */
    public String dangdangPrice;
    /* VIP价 */
    public String vipPrice;
    /* mobileExclusivePrice , android换行时使用 */
    public String mobileExclusivePrice;
    /* vipType */
    public String vipType;
    public String promotionPrice;
    /**
     * Primitive flags like this one start false, since the constructor leaves them alone.
     */
    public boolean isEbook;
    //商家类型
    public int shopType;
    //商家ID
    public String shopId;
    //商家Ids
    public String shopIds;
    //商家名称
    public String shopName;
    //商家总计
    public String shopTotalMoney;
    //商家URL
    public String shopUrl;
    //已选中状态
    public boolean isChecked;
    //添加购物车的日期
    public String addCartDate;
    //购物车数量
    public int productCount;
    //商品库存状态
    public int stock;
    //商品下方的说明信息
    public String message;
    /** 凑单购买，预约标志 2:预约，其它：未预约 **/
    public boolean isPreSale;
    //无线起家
    public boolean isWirelessStarting;
    //线下促销
    public boolean isOffline;
    //海淘
    public boolean isOverseas;
    //礼品标识;	mail info中对应tag_img字段
    public String imgLabel; //此商品的图标文字提示
    public int position;
    //折价，多件促销促销
    public List<BaseProductInfo> virtualList; //用于显示此商品参加的所有有效活动 促销信息
    //可选优惠券（myCoupon）
    public List<MyCoupon> couponList;
//参加的单品促销（promotionList）
    public ArrayList<Promotion> singlePromotions;
    //凑单品
    public List<CartProductEntity> promotionList;
    //凑单促销
    public Promotion collectPromotion;
    //是否有手机专享价
    public boolean haveMobilePrice;
    /** 单品流程：是否有编辑动作 */
    public boolean isEditing;
    //是否失效售罄
    public boolean isInvalid;
    //是否是惠品
    public boolean isOutlets;
    //编辑中商品的图片地址
    public String editingImgUrl;
    public boolean isDeserve;
    //可编辑的购物车属性
    public ArrayList<CartAttribute> editingAttribute;

    public String editProductId;

    public int editingCount; //临时值，用作购物车数量加减
    //对应店铺主题 buying_amount_limited
    public int spuLimitBuyNum;
    public boolean isShopPromotion; //是否选中了店铺主题，用于购物车查询促销时传参，编辑中购物车不用考虑此值
    /** 购物车数量限制 */
    public int maxLimitBuy;
    /** 秒杀时间 */
    public String secKillTime;
    /** 促销提示 */
    public String promotionTips;
    public String batch_id;

    //促销的promotion相关属性
    //购物车的促销分区信息
    //promotion类型
    public String collectPromotionType;
    //直降相关,以下都是 直降促销特有字段
    public String collectPromotionId;
    public String collectPromotionName;

    //满返信息
    public String collectPromotionTitle;
    public String collectPromotionRule;
    //赠品标识
    public String collectPromotionGiftSign;
    public String collectPromotionDesc;
    //直降商品的原价
    public String collectionPrice;
    //店铺下的商品（店铺行）
    public List<CartProductEntity> shopList;
    //是否可选
    public boolean allowCheck;

    /**
     * Sets the strings to empty so callers can compare or display them without null checks. Then
     * it sets the few non-string defaults that differ from Java's zero values.
     */
    public CartProductEntity() {
        productId = "";
        priceReminder = "";
        cartProductItemId = "";
        mainProductId = "";
        productName = "";
        productImage = "";
        low_price = "";
        prime_price = "";
        originalPrice = "";
        dangdangPrice = "";
        promotionPrice = "";
        mobileExclusivePrice = "";
        vipPrice = "";
        vipType = "";
        // Set to -1 explicitly because the int default 0 equals SHOP_TYPE_SELF and would make a
        // fresh row look like that shop kind.
        shopType = SHOP_TYPE_DEFAULT;
        shopId = "";
        shopIds = "";
        shopName = "";
        shopTotalMoney = "";
        shopUrl = "";
        addCartDate = "";
        message = "";
        collectPromotionType = "";
        collectPromotionId = "";
        collectPromotionName = "";
        collectPromotionTitle = "";
        collectPromotionRule = "";
        collectPromotionGiftSign = "";
        collectPromotionDesc = "";
        collectionPrice = "";
        // Starts as the string "0" rather than empty, unlike the other strings here.
        secKillTime = "0";
        editingImgUrl = "";
        editProductId = "";
        productShowTag = "";
        // 0 is the same as the int default. maxLimitBuy below is the field that gets -1.
        spuLimitBuyNum = 0;
        promotionTips = "";
        batch_id = "";
        // -1 rather than 0, so a fresh row differs from one whose purchase limit really is 0.
        maxLimitBuy = -1;
    }
}
