/*
 * Handles a tap on one recharge price option, and only when the info view's context is
 * ActivityConfirmChargeInfo. A checked option has its container and amount text unstyled and is
 * then unchecked. An unchecked option is passed on: to the activity when no option is tagged as
 * chosen, or to the info view's switchSelection otherwise. Every exit path closes the click timing
 * and reports the click for tracking.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dangdang.buy2.recharge.ActivityConfirmChargeInfo;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ChargeCheckClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final View container;

    /**
     *包含全部信息的View
     *
     * @see AffirmChargeInfoView
     */
    final AffirmChargeInfoView chargeInfoView;
    final RechargePriceInfo priceInfo;

    /**
     * 点击View的状态
     */
    final CheckBox checkBox;

    ChargeCheckClickListener(AffirmChargeInfoView chargeInfoView, CheckBox checkBox, View container, RechargePriceInfo priceInfo) {
        this.chargeInfoView = chargeInfoView;
        this.checkBox = checkBox;
        this.container = container;
        this.priceInfo = priceInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // When a Robust patch registered in changeQuickRedirect handles this call, the patched
        // code replaces the body, but the tracking exit calls must still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24475, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With any other context the selection is left alone and only the tracking calls run.
        if (chargeInfoView.context instanceof ActivityConfirmChargeInfo) {

            if (checkBox.isChecked()) { //# 如果已经是选中状态
                AffirmChargeInfoView.applyUncheckedStyle(chargeInfoView, container);

                //# 文字样式也要修改
                AffirmChargeInfoView.applyUncheckedStyle(chargeInfoView, (TextView) chargeInfoView.selectedView.findViewById(com.dangdang.buy2.R.id.payAmountView));
                AffirmChargeInfoView.applyUncheckedStyle(chargeInfoView, chargeInfoView.selectedView.findViewById(com.dangdang.buy2.R.id.payAmountView_));

                // The checkbox is flipped only here; the unchecked branch below never toggles it
                // itself.
                checkBox.toggle();
            } else { //# 修改选择
                // The tag under this key holds the option already chosen. Null means nothing is
                // chosen yet, so the activity gets this listener's priceInfo; otherwise the view
                // switches away from the tagged option.
                RechargePriceInfo checkedInfo = (RechargePriceInfo) checkBox.getTag(1000100101);

                if (checkedInfo == null) {
                    //# 没有任何选项被选中
                    ((ActivityConfirmChargeInfo) chargeInfoView.context).onPriceInfoSelected(priceInfo);
                } else {
                    //# 已经有选中的项
                    chargeInfoView.switchSelection(checkedInfo);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
