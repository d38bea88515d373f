/*
 * Binds the cash-coupon card of the pay result: it ignores the bound data and presenter, paints
 * the title and amount text with a vertical two-color gradient, and sets a click listener on the
 * coupon view that holds this holder.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @功能: 支付结果现金红包活动 ViewHolder
 */

public class ResultCashCouponLayoutViewHolder extends RecyclerView.ViewHolder implements ItemBinder<PayCenterData2, PayDataContract.Presenter> {

    Context context;
    private View hideView;
    private TextView titleView;
    private TextView priceView;
    private View couponView;


    public ResultCashCouponLayoutViewHolder(@NonNull View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.titleView = (TextView) itemView.findViewById(R.id.giftTitle);
        this.priceView = (TextView) itemView.findViewById(R.id.giftPrice);
        this.couponView = itemView.findViewById(R.id.myCoupon);
    }

    /**
     * Robust patch slot shared by bindItem and applyGradient; a patch that handles either call
     * makes it return before the original body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void bindItem(PayCenterData2 payCenterData2, PayDataContract.Presenter presenter, int index) {
        if (!PatchProxy.proxy(new Object[]{payCenterData2, presenter, index}, this, patchRedirect, false, 17440,
                new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, int.class}, void.class).isSupported) {

            //给标题添加渐变色
            this.applyGradient(this.titleView);
            //给金额添加渐变色
            this.applyGradient(this.priceView);
            //点击事件
            this.couponView.setOnClickListener(new CashCouponClickListener(this));
        }
    }

    private void applyGradient(TextView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17441, new Class[]{TextView.class}, void.class).isSupported) {
            return;
        }

        // The gradient runs from y 0 to y equal to the text size in pixels, e.g. 0 to 48 for 48px
        // text, and CLAMP keeps the end color past it; a later text size change keeps the old span
        // until the next bind.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, view.getPaint().getTextSize(), -42993, -778479, Shader.TileMode.CLAMP);
        // The shader is set on the view's own paint, so it applies to all text that view draws.
        view.getPaint().setShader(gradient);
    }
}
