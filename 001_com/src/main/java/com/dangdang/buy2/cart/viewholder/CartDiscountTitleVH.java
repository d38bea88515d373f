/*
 * Section title row for discount coupons. A disabled CartCouponGroup gets a muted title with the
 * wording for coupons usable after adding items, and the total is hidden. Otherwise the title
 * shows the used-coupons wording in a darker color and the total is shown. The total is filled
 * from couponDesc through the cart_discount_coupon_total string, or cleared when couponDesc is
 * empty. Non-CartCouponGroup nodes change nothing.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartDiscountTitleVH extends BaseCartVH {
    private TextView titleView;
    private TextView totalMoneyView;

    public CartDiscountTitleVH(Context context, View itemView) {
        super(context, itemView);
        titleView = (TextView) itemView.findViewById(R.id.discount_title_tv);
        totalMoneyView = (TextView) itemView.findViewById(R.id.discount_total_money_tv);
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7729,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartCouponGroup) {
                CartCouponGroup labelItem = (CartCouponGroup) cartItem;
                if (labelItem.disabled){
                    titleView.setTextColor(Color.parseColor("#999999"));
                    // The color and text are both set in each branch so a reused row never mixes
                    // the two states.
                    titleView.setText("凑单可用礼券");
                    totalMoneyView.setVisibility(View.GONE);
                }else{
                    titleView.setTextColor(Color.parseColor("#353535"));
                    titleView.setText("已使用礼券");
                    if (!CommonUtils.isEmptyString(labelItem.couponDesc)){
                        totalMoneyView.setText(context.getString(R.string.cart_discount_coupon_total,labelItem.couponDesc));
                    }else{
                        // Cleared explicitly so a recycled row does not keep a previous total.
                        totalMoneyView.setText("");
                    }
                    totalMoneyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
