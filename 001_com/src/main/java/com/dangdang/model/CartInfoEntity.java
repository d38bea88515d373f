/*
 * Serializable snapshot of one cart screen. It holds totals and savings, shipping amounts and
 * tips, the current time and seconds to midnight, and the cart, extra-gift, flash-sale and SPU
 * product lists. It also has page head and tail objects and a few display flags. The lists and
 * head/tail objects start null. productTotal and productItemCount start at 0, and both entrance
 * flags start false.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CartInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 当前总价 */
    public String total;
    /** 降价商品数量 */
    public int reducePriceNum;
    /** 降价提示 */
    public String reducePriceTips;
    /** 已优惠金额 */
    public double totalFavor;
    /** 免运费需要买金额 */
    public double freeShippingLackMoney;
    public double freeShippingMoney;
    /** 当前时间 */
    public long currentTime;
    /** 当前时间到零点秒数 */
    public long passTime;
    /** 运费 */
    public String shopShippingFreight;
    /** 运费提示 */
    public String shippingTip;
    /** 列表 */
    public List<CartProductEntity> cartList;
    /**
     * Declared as ArrayList, unlike its List-typed siblings, so callers get ArrayList methods
     * without a cast.
     */
    public ArrayList<CartProductEntity> moreGiftList;
    /** 秒杀项 */
    public List<CartProductEntity> timeBuyList;
    public List<CartProductEntity> spuProductList;
    /** 顶部 */
    public PageHead pageHead;
    /** 底部 */
    public PageTail pageTail;
    /** 是否显示头尾（有收货地址） */
    public boolean showHeadTail;
    /** 用户vip类型0普通用户，1vip用户 */
    public String userVipType;
    public String pIds;
    /** 购物车需要checkProductId的id */
    public String productIds;
    public int productTotal = 0;
    public int productItemCount = 0;
    /** 是否显示购物车凑单 */
    public boolean showCartFightEntrance = false;
    /** 是否显示店铺凑单 */
    public boolean showShopFightEntrance = false;
}
