/*
 * View holder for a new-customer coupon card. onBind fills in the face value, remark and
 * description from a MyCoupon, and hides the whole card when the item is null. The bound coupon is
 * stored as the use button's tag, and clicks on that button go to the onClickListener field
 * inherited from DDLayoutVH, so the receiver can read the tag to find which coupon was chosen.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新客券
 */
@NBSInstrumented
public class NewCustomerCouponVH extends DDLayoutVH
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private EasyTextView discountView;
    private TextView remarkView;
    private TextView descriptionView;
    private TextView useButton;

    public NewCustomerCouponVH(Context context, View view) {
        super(context, view);
        this.discountView = (EasyTextView) view.findViewById(R.id.etv_discount);

        this.remarkView = (TextView) view.findViewById(R.id.tv_remark);
        this.descriptionView = (TextView) view.findViewById(R.id.tv_coupon_description);
        this.useButton = (TextView) view.findViewById(R.id.tv_use);

        // The holder listens to its own button, so the click can be checked against useButton
        // before it is forwarded; no other view is hooked.
        this.useButton.setOnClickListener(this);
    }

    @Override
    public int layoutId() {
        return R.layout.item_guan_coupon_layout;
    }

    @Override
    public void onBind(int position, Object data) {
        MyCoupon bean = (MyCoupon) data;
        if(PatchProxy.proxy(new Object[]{new Integer(position), bean}, this, patchRedirect, false, 15941, new Class[]{Integer.TYPE, MyCoupon.class}, Void.TYPE).isSupported) {
            return;
        }

        if (bean == null) {
            // A null item collapses the card instead of leaving the previous coupon's content
            // showing.
            ViewUtils.setGone(this.root);
            return;
        }

        // Made visible again because a recycled holder may have been hidden by an earlier null
        // item.
        ViewUtils.setVisible(this.root);
        // The button carries the bound coupon, so a listener that receives the click can read it
        // from the view's tag.
        this.useButton.setTag(bean);

        // Money types 2 and 3 are discounts shown in 折, the others are amounts in ¥
        if (!"2".equals(bean.couponApplyMoneyType) && !"3".equals(bean.couponApplyMoneyType)) {
            this.discountView.setPrefix((CharSequence) "¥");
            this.discountView.setValue(bean.face_value);
            this.discountView.setSuffix((CharSequence) "");
        } else {
            this.discountView.setPrefix((CharSequence) "");
            this.discountView.setValue(bean.face_value);
            this.discountView.setSuffix((CharSequence) "折");
        }
        // Empty text is set explicitly, so a recycled holder never keeps the previous coupon's
        // remark or description.
        if (!StringUtils.isEmpty(bean.remark)) {
            this.remarkView.setText(bean.remark);
        } else {
            this.remarkView.setText("");
        }
        if (!StringUtils.isEmpty(bean.couponMinDiscountDescription)) {
            this.descriptionView.setText(bean.couponMinDiscountDescription);
        } else {
            this.descriptionView.setText("");
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15942, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else if (v == this.useButton && this.onClickListener != null) {
            this.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
