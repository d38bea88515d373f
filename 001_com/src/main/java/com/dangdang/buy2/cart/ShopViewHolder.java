/*
 * Binds the header row of a shop group in the cart: the shop name with a type icon, a select-all
 * checkbox, a coupon entry and a freight/free-shipping hint. checkable, freightText and
 * freeShipping are not part of the entity; they are pushed in through setters and read by bind, so
 * they must be set before bind. Checkbox changes go to ShopCheckListener and coupon taps to
 * CouponClickListener. A title tap routes to the shop page, and a tap on the shipping hint posts a
 * CartRefreshEvent on the default EventBus.
 */
package com.dangdang.buy2.cart;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.event.CartRefreshEvent;
import com.dangdang.buy2.cart.listener.CouponClickListener;
import com.dangdang.buy2.cart.listener.ShopCheckListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CartProductEntity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class ShopViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    private View titleLayout;
    private View topDividerView;
    private TextView nameText;
    private CheckBox checkBox;
    /**
     * Larger tap area that toggles the checkbox, but only while the checkbox is visible.
     */
    private View checkView;
    private TextView couponText;

    /**
     * Block to the right of the checkbox. bind sets its left margin depending on whether an
     * invalid row hides the checkbox.
     */
    private View rightLayout;

    private View freeShippingLayout;
    private TextView shippingFreightText;
    private TextView freeShippingText;

    /**
     * Entity from the last non-null bind, read by the click and check handlers.
     */
    private CartProductEntity entity;
    private ShopCheckListener checkListener;
    private CouponClickListener couponListener;

    /**
     * 失效商品是否显示勾选框
     */
    private boolean checkable = false;

    /**
     * 是否显示包邮提示
     */
    private boolean freeShipping = false;

    /**
     * Shown only for valid shopType 0 rows without coupons, and only when it is neither empty nor
     * "0".
     */
    private String freightText;

    public ShopViewHolder(View itemView) {
        super(itemView);
        titleLayout = itemView.findViewById(R.id.titleLayout);
        topDividerView = itemView.findViewById(R.id.shop_top_divider_view);
        nameText = itemView.findViewById(R.id.shop_name_tv);
        checkBox = itemView.findViewById(R.id.shop_chk);
        checkView = itemView.findViewById(R.id.shop_check_view);
        couponText = itemView.findViewById(R.id.shop_coupon_tv);
        rightLayout = itemView.findViewById(R.id.cart_shop_right_layout);

        freeShippingLayout = itemView.findViewById(R.id.shop_free_shipping_layout);
        shippingFreightText = itemView.findViewById(R.id.shop_shipping_freight_tv);
        freeShippingText = itemView.findViewById(R.id.shop_free_shipping_tv);

        checkView.setOnClickListener(this);
        couponText.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        freeShippingLayout.setOnClickListener(this);
    }

    public final void bind(Context mContext, CartProductEntity cartEntity) {
        if (cartEntity != null) {
            this.entity = cartEntity;

            nameText.setText(cartEntity.shopName);
            // The listener is detached while the stored state is applied, so restoring a recycled
            // row does not fire onShopChecked. It is reattached right after.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(cartEntity.isChecked);
            checkBox.setOnCheckedChangeListener(this);

            // 按店铺类型设置店铺图标
            if (cartEntity.shopType == 0) {
                // Types 0, 1 and 3 get only a left icon. Type 2 and every other value also get a
                // right arrow icon.
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_dd_logo);
                nameText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else if (cartEntity.shopType == 1) {
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_promotion_logo);
                nameText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } else if (cartEntity.shopType == 2) {
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_overseas_logo);
                Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_black_arrow);
                nameText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
            } else if (cartEntity.shopType == 3) {
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_ebook_logo);
                nameText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            }else {
                Drawable leftDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_shop_logo);
                Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.ic_cart_black_arrow);
                nameText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null);
            }


            // Left margin of the right block: small when an invalid row hides its checkbox, normal
            // otherwise.
            int rightLayoutMargin = 0;

            // Invalid shops show the checkbox only when checkable was set, and never show the
            // coupon or shipping hint.
            if (cartEntity.isInvalid) {
                if (checkable) {
                    checkBox.setVisibility(View.VISIBLE);
                    rightLayoutMargin = mContext.getResources().getDimensionPixelOffset(R.dimen
                            .dimen_cart_item_left_margin_normal);
                } else {
                    // INVISIBLE rather than GONE keeps the checkbox's space. checkView then
                    // ignores taps because it checks this visibility.
                    checkBox.setVisibility(View.INVISIBLE);
                    rightLayoutMargin = mContext.getResources().getDimensionPixelOffset(R.dimen
                            .dimen_cart_item_left_margin_small);
                }
                couponText.setVisibility(View.GONE);
                freeShippingLayout.setVisibility(View.GONE);
                // The divider above an invalid shop header appears unless the entity's position is
                // 0.
                topDividerView.setVisibility(cartEntity.position != 0 ? View.VISIBLE : View
                        .INVISIBLE);
            } else {
                rightLayoutMargin = mContext.getResources().getDimensionPixelOffset(R.dimen
                        .dimen_cart_item_left_margin_normal);
                checkBox.setVisibility(View.VISIBLE);
                topDividerView.setVisibility(View.INVISIBLE);
                // Coupons take priority: with a non-empty coupon list, the shipping hint is
                // hidden.
                if (cartEntity.couponList != null && !cartEntity.couponList.isEmpty()) {
                    couponText.setVisibility(View.VISIBLE);
                    freeShippingLayout.setVisibility(View.GONE);
                } else {
                    couponText.setVisibility(View.GONE);

                    // The shipping hint is used only for shopType 0. Other types hide the whole
                    // layout.
                    if (cartEntity.shopType == 0) {
                        // For example, freightText "6" is shown, while null, empty or "0" hides
                        // the freight text and clears it.
                        if (!CommonUtils.isEmpty(freightText) && !"0".equals(freightText)) {
                            shippingFreightText.setText(freightText);
                            shippingFreightText.setVisibility(View.VISIBLE);
                        }else {
                            shippingFreightText.setText("");
                            shippingFreightText.setVisibility(View.GONE);
                        }

                        // The free-shipping text follows the flag from setFreeShipping. The layout
                        // itself stays visible either way.
                        if (freeShipping) {
                            freeShippingText.setVisibility(View.VISIBLE);
                        } else {
                            freeShippingText.setVisibility(View.GONE);
                        }
                        freeShippingLayout.setVisibility(View.VISIBLE);
                    }else {
                        freeShippingLayout.setVisibility(View.GONE);
                    }
                }
            }

            // The cast requires the right block to sit in a RelativeLayout. setLayoutParams
            // applies the new margin.
            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams)
                    rightLayout.getLayoutParams();
            rightLayoutParams.leftMargin = rightLayoutMargin;
            rightLayout.setLayoutParams(rightLayoutParams);
        }
    }

    /**
     * Read only in bind, so it affects a row from its next bind on.
     */
    public final void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
        // Ignored before the first bind or when no listener is set. Fires both for direct toggles
        // and for toggles made through checkView.
        if (entity != null && checkListener != null) {
            getLayoutPosition();
            checkListener.onShopChecked(entity, selected);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Each early return also calls onClickEventExit, so the enter and exit calls stay paired.
        if (v == titleLayout) {
            // 跳转店铺
            if (entity == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            String mshopId = entity.shopId;
            // An empty or "0" shop id means there is no shop page, so nothing opens.
            if (CommonUtils.isEmpty(mshopId) || "0".equals(mshopId)) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            String cartShopUrl = "shop://id=" + mshopId;
            String whereFrom = "0";
            UrlDispatcher.getInstance().route(v.getContext(), cartShopUrl).withFrom(whereFrom).withRequestCode(1023)
                    .start();
        } else if (v == checkView) {
            // Toggling the box fires onCheckedChanged, which reports to the check listener. A
            // hidden box is left alone.
            if (checkBox.getVisibility() == View.VISIBLE) {
                checkBox.toggle();
            }
        } else if (v == couponText) {
            if (couponListener != null) {
                // entity is still null here if the row was never bound, and it is passed on as is.
                couponListener.onCouponClick(entity);
            }
        } else if (v == freeShippingLayout) {
            // A tap on the shipping hint asks for a cart refresh only while the free-shipping flag
            // is on.
            if (freeShipping) {
                EventBus.getDefault().post(new CartRefreshEvent());
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public final void setCheckListener(ShopCheckListener listener) {
        this.checkListener = listener;
    }

    public final void setCouponListener(CouponClickListener couponListener) {
        this.couponListener = couponListener;
    }

    /**
     * bind reads this only for valid shopType 0 rows that have no coupons.
     */
    public final void setFreightText(String freightText) {
        this.freightText = freightText;
    }

    /**
     * Also decides whether a tap on the shipping hint posts the refresh event.
     */
    public final void setFreeShipping(boolean freeShipping) {
        this.freeShipping = freeShipping;
    }
}
