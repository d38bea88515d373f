/*
 * One click handler serves three views of the gift-card list dialog, told apart by view id. Bind
 * opens the card-bind page through the callback, use applies a card and logs, and close logs and
 * dismisses the dialog. Any other id is only tracked.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardClickListener implements View.OnClickListener {

    final GiftCardListFragment fragment;

    GiftCardClickListener(GiftCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9866,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without an activity, with an activity that is finishing, or without a callback, nothing
        // happens. This covers taps that arrive while the screen is closing.
        if (fragment.getActivity() == null ||
                fragment.getActivity().isFinishing() || fragment.callback == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_checkout_dialog_bind) {
            // bind() is called on each tap, and the page name string chooses which page is shown.
            fragment.callback.bind().showPage("CARD_BIND");
        } else if (id == R.id.tv_checkout_card_btn) {
            AppLogger.logEvent(fragment.mContext, 2206, 7514, "", "", 0, "floor=礼品卡#type=使用礼品卡");
            // The event is logged before the card is used, so it is recorded even if useCard
            // fails.
            fragment.callback.bind().useCard();
        } else if (id == R.id.etv_checkout_dialog_close) {
            AppLogger.logEvent(fragment.mContext, 2206, 7503, "", "", 0, "floor=礼品卡#type=关闭");
            // Close is logged before dismissing, while the fragment's context is still at hand.
            fragment.dismissDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect patchRedirect;
}
