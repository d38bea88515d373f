/*
 * Handles taps on the list screen's toolbar by view id: back, the more-functions menu, the cart
 * and the category entry. onClick places handleClick between the instrumentation's enter and exit
 * calls. handleClick stops early when a patch handles it or the page is closed. Cart and category
 * taps become SearchParams sent to the presenter's PopupCallback action, the same path
 * SearchKeyHandler uses.
 */
package com.dangdang.buy2.legendfunny.main;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.widget.LegendMoreMenuPopupWindow;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToolbarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FunnyLegendProductListActivity activity;

    private void handleClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14560, new Class[]{View.class}, Void.TYPE).isSupported || this.activity.isPageClosed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.etv_back:
                // Logs event 8704 with the top-back floor label before finishing the activity.
                this.activity.presenter.trackEvent(8704, "floor=顶部返回");
                this.activity.finish();
                return;
            case R.id.etv_more_function:
                // The more button toggles: it opens the menu when the menu is absent or hidden,
                // and otherwise dismisses it.
                if (this.activity.moreMenuWindow == null || !this.activity.moreMenuWindow.isShowing()) {
                    this.activity.presenter.trackEventById(8701);
                    // The popup is created on first use and kept on the activity, so later taps
                    // reuse the same window.
                    if (this.activity.moreMenuWindow == null) {
                        this.activity.moreMenuWindow = new LegendMoreMenuPopupWindow(this.activity.mContext, this.activity);
                    }
                    // The negative y offset lifts the drop-down above the anchor's bottom edge by
                    // the amount dip2px returns for 50.
                    this.activity.moreMenuWindow.showAsDropDown(view, 0, -CommonUtils.dip2px(this.activity.mContext, 50));
                    return;
                }
                this.activity.moreMenuWindow.dismiss();
                return;
            case R.id.fl_cart:
                ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.withUrl("cart://").setSource("floor=小购物车"));
                return;
            case R.id.tv_category:
                ((PopupCallback) this.activity.presenter.findAction(PopupCallback.class)).onHelperReady(SearchParams.newInstance().setPageNo(3));
                return;
            // Any other view id is ignored.
            default:
                return;
        }
    }

    ToolbarClickListener(FunnyLegendProductListActivity funnyLegendProductListActivity) {
        this.activity = funnyLegendProductListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The enter and exit calls wrap the real handler; handleClick does all the work in
        // between.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        handleClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
