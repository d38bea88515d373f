/*
 * Price summary row. From a CartPriceInfo it writes four amounts, each formatted by formatPrice,
 * into EasyTextView fields. totalPrice and savedAmount are shown as plain amounts. discount and
 * shippingFee are shown as deduction amounts in the color_cart_red color. Other node types leave
 * the row unchanged.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.model.CartPriceInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.helper.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CartDiscountTotalVH extends BaseCartVH {
    private EasyTextView fullAmountView;
    private EasyTextView promotionAmountView;
    private EasyTextView couponAmountView;
    private EasyTextView totalAmountView;

    public CartDiscountTotalVH(Context context, View itemView) {
        super(context, itemView);
        fullAmountView = (EasyTextView) itemView.findViewById(R.id.full_amount_tv);
        promotionAmountView = (EasyTextView) itemView.findViewById(R.id.promotion_amount_tv);
        couponAmountView = (EasyTextView) itemView.findViewById(R.id.coupon_amount_tv);
        totalAmountView = (EasyTextView) itemView.findViewById(R.id.total_amount_tv);
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7730,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartPriceInfo) {
                CartPriceInfo labelItem = (CartPriceInfo) cartItem;
                fullAmountView.setAmount(formatPrice(labelItem.totalPrice));
                // The color is set on every bind, before the deduction text, so each rebind
                // restores it.
                promotionAmountView.setTextColor(context.getResources().getColor(R.color.color_cart_red));
                promotionAmountView.setDeductionAmount((CharSequence) formatPrice(labelItem.discount));
                couponAmountView.setTextColor(context.getResources().getColor(R.color.color_cart_red));
                couponAmountView.setDeductionAmount((CharSequence) formatPrice(labelItem.shippingFee));
                totalAmountView.setAmount(formatPrice(labelItem.savedAmount));
            }
        }
    }
    /**
     * Delegates to the shared PriceFormatter instance. The double is boxed only for the proxy's
     * argument array, and a patched result replaces the formatter output.
     */
    private String formatPrice(double price) {
        PatchProxyResult result=PatchProxy.proxy(new Object[]{new Double(price)},this,patchRedirect,false,7731,new Class[]{Double.TYPE},String.class);
        if (result.isSupported){
            return (String)result.result;
        }else{
            return PriceFormatter.getInstance().formatAmount(price);
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
