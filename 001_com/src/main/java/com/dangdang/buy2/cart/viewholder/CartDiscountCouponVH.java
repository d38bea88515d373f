/*
 * Discount coupon card row, bound from a CartCouponGroup, where the disabled flag picks between
 * two looks. Enabled coupons show the hook mark, hide the action button and bottom hint, and use
 * the stronger text colors. Disabled coupons use faded colors, show a bottom hint built from the
 * gap fields when a coupon exists, and show the action button only if the coupon has a link.
 * Afterwards bindCoupon fills the shared text fields and chooses the currency or discount tag.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartDiscountCouponVH extends BaseCartVH {
    private TextView valueView;
    private TextView descView;
    private TextView titleView;
    private TextView dateView;
    private TextView rmbTagView;
    private TextView discountTagView;
    private View bottomLayout;
    private TextView bottomDescView;
    private View hookMarkView;
    private View actionButton;
    /**
     * The bound group's coupon, replaced on every bind and possibly null. It is package-visible,
     * so it is reachable through the holder given to the action button's listener.
     */
    MyCoupon coupon;

    public CartDiscountCouponVH(Context context, View itemView) {
        super(context, itemView);
        valueView = (TextView) itemView.findViewById(R.id.coupon_value_tv);
        descView = (TextView) itemView.findViewById(R.id.coupon_desc_tv);
        titleView = (TextView) itemView.findViewById(R.id.coupon_title_tv);
        dateView = (TextView) itemView.findViewById(R.id.coupon_date_tv);
        rmbTagView = (TextView) itemView.findViewById(R.id.rmb_tag_tv);
        bottomLayout = itemView.findViewById(R.id.bottom_layout);
        bottomDescView = (TextView) itemView.findViewById(R.id.bottom_desc_tv);
        hookMarkView = itemView.findViewById(R.id.hook_mark_tv);
        actionButton = itemView.findViewById(R.id.action_btn);
        discountTagView = (TextView) itemView.findViewById(R.id.discount_tag_tv);
        // Attached once with the holder rather than a coupon, so it depends on the coupon field
        // being current.
        actionButton.setOnClickListener(new DiscountCouponClickListener(this));
    }

    @Override
    public final void bindData(CartNode cartItem) {
        if (PatchProxy.proxy(new Object[]{cartItem},this,patchRedirect,false,7726,new Class[]{CartNode.class},Void.TYPE).isSupported){
        }else{
            if (cartItem instanceof CartCouponGroup) {
                CartCouponGroup labelItem = (CartCouponGroup) cartItem;
                coupon=labelItem.coupon;
                // Both branches set the visibility and color of every styled view explicitly,
                // because a recycled holder may still carry the other state.
                if (!labelItem.disabled) {
                    titleView.setTextColor(Color.parseColor("#141414"));
                    dateView.setTextColor(Color.parseColor("#828282"));
                    int color = Color.parseColor("#FF463C");
                    rmbTagView.setTextColor(color);
                    valueView.setTextColor(color);
                    descView.setTextColor(color);
                    discountTagView.setTextColor(color);
                    actionButton.setVisibility(View.GONE);
                    hookMarkView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    if (coupon != null) {
                        // Types "2" and "3" use the cart_coupon_full_discount string with
                        // gapCount; any other type, including null, uses
                        // cart_coupon_full_reduction with gapPrice.
                        if ("2".equals(coupon.couponType) || "3".equals(coupon.couponType)){
                            String content = context.getString(R.string.cart_coupon_full_discount, coupon.gapCount,coupon.face_value);
                            SpannableString spannableString=new SpannableString(content);
                            if (!CommonUtils.isEmptyString(coupon.face_value)){
                                // The colored span starts just after the first occurrence of the
                                // marker character and spans face_value's length. If that
                                // character sits at index 5 and face_value is "30", characters 6
                                // and 7 are colored. If the character is absent, indexOf gives -1
                                // and the span starts at 0.
                                int start=content.indexOf("用")+1;
                                int end=start+coupon.face_value.length();
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            bottomDescView.setText(spannableString);
                        }else{
                            String content = context.getString(R.string.cart_coupon_full_reduction, coupon.gapPrice,coupon.face_value);
                            SpannableString spannableString=new SpannableString(content);
                            if (!CommonUtils.isEmptyString(coupon.face_value)){
                                int start=content.indexOf("用")+1;
                                int end=start+coupon.face_value.length();
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            bottomDescView.setText(spannableString);
                        }
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }
                    // The action button appears only for disabled coupons with a non-empty
                    // linkUrl.
                    if (coupon!=null && !CommonUtils.isEmptyString(coupon.linkUrl)){
                        actionButton.setVisibility(View.VISIBLE);
                    }else{
                        actionButton.setVisibility(View.GONE);
                    }
                    int color = Color.parseColor("#BABABA");
                    titleView.setTextColor(color);
                    dateView.setTextColor(color);
                    color = Color.parseColor("#FFA39C");
                    rmbTagView.setTextColor(color);
                    valueView.setTextColor(color);
                    descView.setTextColor(color);
                    discountTagView.setTextColor(color);
                    hookMarkView.setVisibility(View.GONE);
                }
                // Runs for both branches; with a null coupon it does nothing and the earlier text
                // stays.
                bindCoupon(labelItem.coupon);
            }
        }
    }
    /**
     * Types "2" and "3" show the discount tag instead of the currency tag. The value shows
     * face_value as given. An empty minPrice, memo or valid_date becomes empty text, so a recycled
     * row's old text is cleared.
     */
    private void bindCoupon(MyCoupon couponGroup){
        if (PatchProxy.proxy(new Object[]{couponGroup},this,patchRedirect,false,7727,new Class[]{MyCoupon.class},Void.TYPE).isSupported){
        }else{
            if (couponGroup != null) {
                if ("2".equals(couponGroup.couponType) || "3".equals(couponGroup.couponType)){
                    rmbTagView.setVisibility(View.GONE);
                    discountTagView.setVisibility(View.VISIBLE);
                }else{
                    rmbTagView.setVisibility(View.VISIBLE);
                    discountTagView.setVisibility(View.GONE);
                }
                valueView.setText(couponGroup.face_value);
                descView.setText(CommonUtils.isEmptyString(couponGroup.minPrice)?"":couponGroup.minPrice);
                titleView.setText(CommonUtils.isEmptyString(couponGroup.memo)?"":couponGroup.memo);
                dateView.setText(CommonUtils.isEmptyString(couponGroup.valid_date)?"":couponGroup.valid_date);
            }
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
