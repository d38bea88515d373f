/*
 * Handles a popup button click by dismissing the activity's popupWindow and then calling the
 * static resetTabState with that activity. NBS click instrumentation wraps the handler.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 弹层按钮点击回调：关闭弹层后继续处理
 */
@NBSInstrumented
public final class CouponCenterDialogConfirmListener implements View.OnClickListener {
	
	final CouponCenterActivity activity;
	
	CouponCenterDialogConfirmListener(CouponCenterActivity activity) {
		this.activity = activity;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		
		Object[] objArr = {v};
		Class[] clsArr = {View.class};
		// A patch reporting isSupported skips both steps, and the exit call still keeps the
		// instrumentation pair balanced.
		if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10038,
				clsArr, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The popup is closed before resetTabState runs.
		activity.popupWindow.dismiss();
		CouponCenterActivity.resetTabState(activity);
		NBSActionInstrumentation.onClickEventExit();
	}
}
