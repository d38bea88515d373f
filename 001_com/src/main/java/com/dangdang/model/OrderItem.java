/*
 * Represents one product line of an order with price, gift, exchange-purchase, presale, return,
 * review and stock fields, plus a list of child OrderItem virtual products and a nested Gift type.
 * Three relationship values are kept as private strings and read back through getters that parse
 * them as numbers and return 0 when empty. getParentItemId combines them to choose which id to
 * look up in the order's item list. Methods with logic first let the Robust patch proxy answer and
 * return its value when it does.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class OrderItem extends Entry {
    private static final long serialVersionUID = 1L;

    public static ChangeQuickRedirect changeQuickRedirect;

    public int Quantity; //商品数量
    public String product_id = "";
    public String bargin_price = "0";     //定价
    public String dangdang_price = "0";   //当当价
    public String product_points = "";    //积分
    public String ProductName = "";
    public String img_url = "";
    public String gift_product_id = "";
    public String gift_product_name = "";
    public String gift_quantity = ""; // 赠品数量
    public String gift_sale_price = "";
    public String exchange_product_id = ""; //换购品id
    public String exchange_product_name = ""; //换购品名
    public String exchange_product_quantity = ""; // 购商品数量
    public String exchange_product_sale_price = "";
    public String exchange_product_img = ""; //换购商品图片
    public String earnest_money_amount = ""; //预售商品定金
    public String presale_type = ""; //次商品是否为预售商品
    /**
     * -1 marks a time not supplied; payment_cycle below uses the same convention.
     */
    public long pay_start_time = -1; //预约付尾款开始时间
    public long pay_end_time = -1; //预约付尾款结束时间,order_status_title = 已失效 时需要此字段
    public String is_presale = "";  //当前是否处于预售支付流程中
    public long payment_cycle = -1;  //预售支付时间段结束后多少秒
    public int isEbook;  //是否是电子书
    public String arrival_date = "";  //到货日期，格式(1497974400000)
    public String arrival_date_promise = "";  //新品加工说明文案
    public int return_exchange_goods_status = 0; //退货单退货状态(0：无退货,1：已退货,11：可退货,10：不可退货)
    public String return_exchange_goods_status_name = "";//退货单退货状态名称(无退货,已退货,可退货,不可退)
    public int return_order_status = 0;
    public String return_order_status_name = "";
    public String reverse_apply_id = "";
    public List<Gift> mGifts = new ArrayList<Gift>();
    /**
     * Default -1 stands for no status received, distinct from 0.
     */
    public int comment_status = -1;  //评论状态：0-未评，1-晒单未评，2-已评（已评）  其它-评论后续状态待定。
    public String product_medium = "";
    public String product_category = "";
    public String orderStatusCode;//商品状态码
    //用于记录虚拟商品的父商品Id，主商品为0， 其他游戏点+改价+理发为80
    public String main_product_id = "";
    public String order_id = "";
    public String shop_id = "";
    public String order_creation_date = "";
    //虚拟商品类型，主商品为0，其他游戏点+2，当当改价+4，理发为8
    public int category_type = 0;
    public String product_type = "";  //商品类型：0-普通商品、1-当当改价（折扣）、2-预售（定金、余款）、3-当当游戏点、4-卡券
    public int allotQuantity;
    public int hideItem;
    public List<OrderDetailButtonModel> orderDetailButtonList = new ArrayList<>();
    public boolean isVirtualProduct;//是否是虚拟商品
    public String tuanUrl;//阶梯团type
    /**
     * These three stay as strings; the getters parse them, so a non-numeric value throws
     * NumberFormatException at read time, not when set.
     */
    private String mItemId = "";
    private String mParentId = "";
    private String mRelativeType = "";
    public boolean isStockOut;  //商品所属店铺是否全部无货  true：无货
    public boolean stockoutQuantity;  //商品（此次当前订单中）某件商品是否存在无货的情况  true：无货
    public String color;
    public String size;
    public ArrayList<OrderItem> mVirtualProList = new ArrayList<>();

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public ArrayList<OrderItem> getmVirtualProList() {
        return mVirtualProList;
    }

    /**
     * Copies into the existing list instead of replacing it, so references returned earlier by
     * getmVirtualProList see the new contents; a null argument makes addAll throw, and passing
     * that same list empties it because it is cleared before the copy.
     */
    public void setmVirtualProList(ArrayList<OrderItem> proList) {
        if (PatchProxy.proxy(new Object[]{proList}, this, changeQuickRedirect, false, 36687, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        mVirtualProList.clear();
        mVirtualProList.addAll(proList);
    }

    public long getmParentId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36688, new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        // isEmpty covers null and "", giving 0; for example "1024" gives 1024.
        if (TextUtils.isEmpty(mParentId)) {
            return 0l;
        }
        return Long.valueOf(mParentId);
    }

    public void setmParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    public int getmRelativeType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36689, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same rule as the parent id: "" gives 0, "3" gives 3.
        if (TextUtils.isEmpty(mRelativeType)) {
            return 0;
        }
        return Integer.valueOf(mRelativeType);
    }

    public void setmRelativeType(String mRelativeType) {
        this.mRelativeType = mRelativeType;
    }

    public long getmItemId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36690, new Class[0], long.class);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if (TextUtils.isEmpty(mItemId)) {
            return 0l;
        }
        return Long.valueOf(mItemId);
    }

    public void setmItemId(String mItemId) {
        this.mItemId = mItemId;
    }


    //获取能在 ItemsList 中找到的 ProductId
    public String getParentItemId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36691, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A relative type divisible by 3, zero included, with a positive parent id selects the
        // parent: type "0" and parent "57" return "57", type "4" and parent "57" return mItemId,
        // and type "3" with parent "" returns mItemId. The raw parent string is returned, not the
        // parsed number.
        if (getmRelativeType() % 3 == 0 && getmParentId() > 0) {
            //赠品、换购品等，ParentId ，Type 都为0
            return mParentId;
        }
        return mItemId;
    }

    /**
     * Gift entry whose string fields all start empty; they mirror the flat gift_ fields on
     * OrderItem.
     */
    public static class Gift extends Entry {

        public String gift_product_id = "";
        public String gift_product_name = "";
        public String gift_quantity = "";
        public String gift_sale_price = "";
        public String gift_img_path = "";

    }
}
