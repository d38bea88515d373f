/*
 * Holds one product row of the cart as public fields, filled by parsers such as
 * BalanceCartRequest.parseFavorProducts. Its single helper decides whether the member coupon text
 * should be shown. The constructor tags the row with type 8, while CartShop uses 7 for shop rows.
 */
package com.dangdang.buy2.cart.model;

import android.text.TextUtils;

import com.dangdang.model.CartAttribute;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CartItem3 extends CartItem
{
    /**
     * Robust hot-patch hook: when a patch is installed for a method, PatchProxy.proxy reports
     * isSupported and the method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 商品库存数量
     */
    public int stockCount;

    public String stockTip;
    /**
     * 产品类型
     */
    public int type;

    public List<CartPromotionItem> subProducts;

    public List<CartAttribute> attributes;
    /**
     * 数量
     */
    public int count;
    /**
     * 商品会员折扣
     */
    public String couponText;

    public String promotionName;
    public String unit;
    public String productName;
    /**
     * 该商品附属属性
     */
    public String attribute;

    /**
     * 产品id
     */
    public String productId;
    /**
     * 是否选中
     */
    public boolean checked = true;
    /**
     * 是否活动项,决定是否显示
     */
    public boolean isPromotion = false;
    public boolean disabled = false;

    /**
     * 商品-标签
     */
    public String promotionLabel;

    /**
     * 优惠类型
     */
    public String promotionType;
    /**
     * 是否是赠品项
     */
    public boolean isGift = false;

    /**
     * 副标题
     */
    public String subtitle;

    /**
     * 备注
     */
    public String remark;
    /**
     * 赠品验证端标识
     */
    public String giftId;

    public String batchId;
    /**
     * Cart line id, read from item_id when BalanceCartRequest builds a point-offer row.
     */
    public String itemId;
    /**
     * Points needed per unit, read from point_num by BalanceCartRequest.parseFavorProducts; it is
     * 0 when the key is absent.
     */
    public int pointNum;
    /**
     * Purchase limit read from limit_buy_num by the same parser, and also 0 when missing.
     */
    public int limitBuyNum;
    public int status;
    public long addTime;
    public long updateTime;

    /**
     * 售价
     */
    public String salePrice;
    /**
     * 商品总数量
     */
    public int originalCount;
    public String productImage;
    /**
     * 商品重量
     */
    public String weight;
    /**
     * 原商品id
     */
    public String skuId;
    /**
     * 主品
     */
    public CartPromotionItem mainProduct;
    /**
     * 赠品
     */
    public CartPromotionItem giftProduct;
    /**
     * 在购商品库选中了赠品
     */
    public boolean isSelected = false;
    /**
     * 供货商名字
     */
    public String supplier;
    /**
     * 送货时限提示
     */
    public String tip;

    public boolean checkedGift;
    /**
     * 所属商家信息
     */
    public CartGroup shopInfo;
    /**
     * 商品品牌名
     */
    public String brandName;
    public boolean checkedDefault;
    public boolean checkedEdit;
    public boolean editChecked;
    public int editCount;
    public boolean invalid;
    public boolean isPreSale;
    public String preSaleTime;
    public String smallImage;
    public String ebookPayTip;
    public String reducePriceText;
    public String relatedId;

    public CartItem3()
    {
        // Passes 8 to the inherited setType; CartShop passes 7, so the value separates product
        // rows from shop rows held in the same CartItem list.
        setType(8);
    }

    public final boolean hasText()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9034, new Class[0], Boolean.TYPE);
        if (result.isSupported)
        {
            return ((Boolean) result.result).booleanValue();
        }
        // TextUtils.isEmpty covers both null and an empty string, and the equals check also
        // rejects the literal text "null". For example, "null" or "" gives false, and any other
        // non-empty text gives true.
        return !TextUtils.isEmpty(couponText) && !couponText.equals("null");
    }

}
