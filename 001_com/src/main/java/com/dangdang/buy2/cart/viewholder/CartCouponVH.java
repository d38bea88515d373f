/*
 * Coupon card row. For a CartCouponGroup with a non-null coupon it fills the amount, minimum-use
 * text, source and validity date from the coupon. The group's checked flag drives the status icon
 * and the action text. Other node types, or a null coupon, leave the previously bound content in
 * place. faceValue normalizes the amount before display.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartCouponVH extends BaseCartVH {
    private ImageView statusView;
    private EasyTextView moneyView;
    private TextView descView;
    private TextView nameView;
    private TextView dateView;
    private TextView getView;

    public CartCouponVH(Context context, View itemView) {
        super(context, itemView);
        statusView = (ImageView) itemView.findViewById(R.id.cart_coupon_status_iv);
        moneyView = (EasyTextView) itemView.findViewById(R.id.cart_coupon_money_tv);
        descView = (TextView) itemView.findViewById(R.id.cart_coupon_desc_tv);
        nameView = (TextView) itemView.findViewById(R.id.cart_coupon_name_tv);
        dateView = (TextView) itemView.findViewById(R.id.cart_coupon_date_tv);
        getView = (TextView) itemView.findViewById(R.id.cart_coupon_get_tv);
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7723,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartCouponGroup) {
                CartCouponGroup labelItem = (CartCouponGroup) cartItem;
                MyCoupon coupon=labelItem.coupon;
                if (coupon!=null){
                    // checked both shows the status icon and switches the action text between the
                    // use-now and claim-now wording.
                    statusView.setVisibility(labelItem.checked? View.VISIBLE:View.GONE);
                    getView.setText(labelItem.checked?"立即使用":"立即领取");
                    moneyView.setAmount(faceValue(coupon.face_value));
                    descView.setText(coupon.couponMinUseValue);
                    nameView.setText(coupon.source);
                    dateView.setText(coupon.valid_date);
                    // A new listener is made on each bind so it captures the current group and
                    // coupon.
                    getView.setOnClickListener(new CouponClickListener(this,labelItem,coupon));
                }
            }
        }
    }
    /**
     * Parses the face value as a double and formats it through CommonUtils.formatDecimal; text
     * that fails to parse is returned unchanged. Because -1 is the parse-failure default, a face
     * value of exactly -1 is also returned as raw text.
     */
    private String faceValue(String faceValue){
        PatchProxyResult result=PatchProxy.proxy(new Object[]{faceValue},this,patchRedirect,false,7724,new Class[]{String.class},String.class);
        if (result.isSupported){
            return (String)result.result;
        }else{
            double value=NumberParser.toDouble(faceValue, -1);
            if (value!=-1){
                return CommonUtils.formatDecimal(value);
            }
            return faceValue;
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
