/*
 * Serializable record for one after-sale application, holding its order, receiver, product items
 * and shipping routes. Only getReturnMoney has logic. It pads the stored refund amount to two
 * decimals and writes the padded text back into returnMoney.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 申请售后列表
 */
public class RXApplyInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 5501586369161721173L;

    /**
     * 主订单ID
     */
    public String order_id;

    /**
     * 店铺ID
     */
    public String shop_id="";

    public String reverseShippingMethodTypeStr;
    public String writeMailOrder;

    /**
     * 退款信息
     */
    public String returnMoney;
    public String splitted_desc;
    public int status;
    /**
     * 订单类型
     */
    public int reverse_apply_type;
    public int reverseGoodsNumber;
    public String reverseApplyID;
    public String reverseaApplyCreationString;
    public int show_btn;
    public String show_cancle_refund_button;
    public String show_refund_button;
    public String postCode;
    public String receiverName;
    public String recevierAddressDetail;
    public String receiverMobileTel;
    public String receiverTel;
    public String receiverFixTel;

    /**
     * 商品列表
     */
    public ArrayList<RXApplyInfoItem> items = new ArrayList<RXApplyInfoItem>();

    /**
     * 物流信息
     */
    public ArrayList<RXApplyInfoRoute> routes = new ArrayList<RXApplyInfoRoute>();

    public String getReturnMoney(){
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36706, new Class[0], String.class);
        if(localPatchProxyResult.isSupported){
            return(String)localPatchProxyResult.result;
        }
        // Null or empty input gives "0.00" and leaves the field untouched.
        if(TextUtils.isEmpty(returnMoney)){
            return "0.00";
        }else{
            // 补齐两位小数
            int ix = returnMoney.indexOf(".");
            // With no decimal point, "12" becomes "12.00".
            if(ix == -1){
                returnMoney = returnMoney+".00";
            }else{
                // tep runs from the point to the end of the string, so "12.5" gives ".5" (length
                // 2) and becomes "12.50". Other lengths, such as ".55", are kept as they are.
                String tep = returnMoney.substring(ix);
                if(tep.length()==2){
                    returnMoney = returnMoney+"0";
                }
            }
            // Because the field itself is updated, later calls find two decimals and return the
            // same text.
            return returnMoney;
        }
    }
}
