/*
 * Plain serializable holder of a merchant presale: due, discount and cancel texts plus one entry
 * per payment stage, each with amount text, stage name and payStatus code.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.List;

public class OrderMerchantPreSaleModel implements Serializable {
    public String dueMsg; //付款要求（必须在到期前付款，否则商品将售予其他订户，且定金不可退回）显示”到期未支付将自动取消“
    public String preferPrice; //商家优惠金额点击支付才会有
    public String preferPriceStr; //“商家已优惠10元”点击支付才会有
    public String cancleToast;// : 提示文字“取消订单将无法购买商品，并失去全部优惠，是否确认取消？确认是两个按钮”点击支付才会有
    /**
     * No initializer, so null until assigned.
     */
    public List<MerchantPreSaleItemModel> list;


    public static class MerchantPreSaleItemModel implements Serializable{
        public String Amount; //付款金额， “¥400”文字
        public String nameStr;//定金/尾款
        public int payStatus; //支付状态：详见备注（0可支付，10已经支付,-1不可支付）点击支付才会有
        public String payStatusStr;//状态文字 “到期未支付将自动取消”或者“7月10日已支付6元” 或者“ 2018/7/11-2018/7/23可支付”“可支付”发文字
    }
}
