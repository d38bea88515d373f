/*
 * Click handler shared by the views of the bind-gift-card dialog. Each click is bracketed by
 * NBSActionInstrumentation enter and exit calls and ends with a SensorsData click track, and every
 * return path repeats the exit-and-track pair. After checking that the activity and root view are
 * still alive, it submits a code for views tagged 1. It then dispatches on the view id to close
 * the dialog or submit the card, logging a tracking event for each.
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
public final class BindGiftCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindGiftCardFragment bindGiftCardFragment;

    BindGiftCardClickListener(BindGiftCardFragment fragment) {
        bindGiftCardFragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9589, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks that arrive while the activity is finishing, or before the root view exists, do
        // nothing beyond the tracking calls.
        if (bindGiftCardFragment.getActivity() == null || bindGiftCardFragment.getActivity().isFinishing() || bindGiftCardFragment.rootView == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any non-null tag must be an Integer or the cast throws. A view tagged 1 carries its code
        // string under the key Integer.MIN_VALUE. This check is independent of the switch below,
        // so a tagged view with a listed id would trigger both actions.
        if (v.getTag() != null && ((Integer) v.getTag()).intValue() == 1) {
            bindGiftCardFragment.submitCode((String) v.getTag(Integer.MIN_VALUE));
        }
        switch (v.getId()) {
            case R.id.etv_checkout_dialog_close:
                // Each case logs its event before acting, so the close event is recorded before
                // onClose runs.
                AppLogger.logEvent(bindGiftCardFragment.mContext, 2207, 7503, "", "", 0, "floor=礼品卡-绑定礼品卡#type=关闭");
                bindGiftCardFragment.onClose();
                break;
            case R.id.tv_card_bind:
                AppLogger.logEvent(bindGiftCardFragment.mContext, 2207, 7515, "", "", 0, "floor=礼品卡-绑定礼品卡#type=绑定礼品卡");
                bindGiftCardFragment.submitCard();
                break;
            default:
                break;
        }
        // The exit and track calls must stay last and on every path so that the instrumentation's
        // enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
