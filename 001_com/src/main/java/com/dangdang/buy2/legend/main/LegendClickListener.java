/*
 * Single click handler for the list page's top buttons: it dispatches on the clicked view's id to
 * leave the page, toggle the more-functions popup, open the cart or open category selection. Every
 * exit path pairs NBSActionInstrumentation.onClickEventEnter with onClickEventExit, so any new
 * early return must call exit as well.
 */
package com.dangdang.buy2.legend.main;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.ActionHandler;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.buy2.legend.widget.LegendMoreMenuPopup;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 页面按钮点击
 */
@NBSInstrumented
public final class LegendClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LegendProductListActivity activity;

	LegendClickListener(LegendProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14088, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Clicks on a page that reports itself invalid are dropped.
		if(activity.isPageInvalid()) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		switch (v.getId()) {
			case R.id.etv_back: {
				//点击退出
				activity.dataManager.trackEvent(8704, "floor=顶部返回");
				activity.finish();
				break;
			}
			case R.id.etv_more_function: {
				// The more button toggles: a popup that is showing is dismissed and nothing else
				// happens; otherwise the popup is created once, reused, and shown below the
				// button, shifted up by 50 dp.
				if(activity.sortWidget != null && activity.sortWidget.isShowing()){
					activity.sortWidget.dismiss();

                    NBSActionInstrumentation.onClickEventExit();
					return;
				}
				activity.dataManager.trackEvent(8701);

				if (activity.sortWidget == null) {
					activity.sortWidget = new LegendMoreMenuPopup(activity.mContext, activity);
				}
				activity.sortWidget.showAsDropDown(v, 0, -CommonUtils.dpToPx(activity.mContext,50));
				break;
			}
			case R.id.fl_cart: {
				//小购物车
				ActionHandler fetchService = activity.dataManager.getService(ActionHandler.class);
				// Cart and category both go through the data manager's ActionHandler service
				// rather than opening screens here.
				fetchService.bindHelper(LegendParams.forUrl("cart://")
						.setAction("floor=小购物车"));
				break;
			}
			case R.id.tv_category: {
				//类目选择
				ActionHandler fetchService = activity.dataManager.getService(ActionHandler.class);
				fetchService.bindHelper(LegendParams.obtain().setType(3));
				break;
			}
			default:
				break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
