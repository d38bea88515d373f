/*
 * Handles clicks on the product list's toolbar views and picks an action by view id: back,
 * browsing history, the more menu, the cart or the category page. Each click is bracketed by NBS
 * instrumentation enter and exit calls and ends with a Sensors Data click track. Every early
 * return repeats both closing calls, so enter and exit stay paired. Clicks are ignored while the
 * activity reports isInvalid.
 */
package com.dangdang.buy2.legend.main;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendNavigationService;
import com.dangdang.buy2.legend.fragment.LegendFootHistoryFragment;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.widget.LegendMoreMenuPopup;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ToolbarClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendProductListActivity activity;

    ToolbarClickListener(LegendProductListActivity legendproductlistactivity) {
        activity = legendproductlistactivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[] {
                view
        }, this, patchRedirect, false, 17253, new Class[] {
                android.view.View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if(activity.isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch(view.getId()) {
            case R.id.etv_back:
                activity.dataManager.onTrace(8704, "floor=\u9876\u90E8\u8FD4\u56DE");
                activity.finish();
                break;

            case R.id.etv_foot_history:
                activity.dataManager.onTrace(5115, "");
                // commitAllowingStateLoss lets the fragment be added even after the activity has
                // saved its state; in that case the add can be lost when the state is restored.
                activity.getSupportFragmentManager().beginTransaction().add(LegendFootHistoryFragment.newInstance(), "").commitAllowingStateLoss();
                break;

            case R.id.etv_more_function:
                // A second tap while the popup is showing only closes it, and the method returns
                // before the menu event is tracked.
                if(activity.pageWidget != null && activity.pageWidget.isShowing()) {
                    activity.pageWidget.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                activity.dataManager.trackEvent(8701);
                // The popup is built once and then reused; its callback calls the activity's
                // reload.
                if(activity.pageWidget == null) {
                    activity.pageWidget = new LegendMoreMenuPopup(activity.mContext, activity::reload);
                }
                // Shown under the tapped view and raised by 50dp, converted to pixels for the
                // screen's density.
                activity.pageWidget.showAsDropDown(view, 0, -StringUtils.dipToPx(activity.mContext, 50));
                break;

            case R.id.fl_cart:
                activity.dataManager.getService(com.dangdang.buy2.legend.contract.LegendNavigationService.class).navigate(LegendParams.forUrl("cart://").setAction("floor=\u5C0F\u8D2D\u7269\u8F66"));
                break;

            case R.id.tv_category:
                // Passes only type 3 and no URL; the service decides which page that opens.
                activity.dataManager.getService(com.dangdang.buy2.legend.contract.LegendNavigationService.class).navigate(LegendParams.obtain().setType(3));
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
