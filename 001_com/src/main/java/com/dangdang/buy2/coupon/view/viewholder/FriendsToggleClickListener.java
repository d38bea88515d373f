/*
 * Toggles whether the friend list in a CouponPoolDetailVH shows all members. The current state
 * lives in couponData.tuanFlag, so it stays with the data object rather than the listener. Each
 * tap sets the member adapter's expansion, updates the toggle's text and icon, then flips the
 * flag. A null couponData makes the tap a no-op apart from tracking.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FriendsToggleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;

	final CouponPoolDetailVH viewHolder;

	FriendsToggleClickListener(CouponPoolDetailVH viewHolder) {
		this.viewHolder = viewHolder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if(PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12112, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (viewHolder.couponData != null) {
			// A true flag means the list is expanded now, so this branch collapses it and offers
			// to expand (展开更多好友). The else branch expands it and offers to collapse (收起更多好友).
			if (viewHolder.couponData.tuanFlag) {
				viewHolder.memberAdapter.setExpanded(false);
				viewHolder.moreMemberTv.setTextContent("展开更多好友").setIcon(R.string.icon_font_666).apply();
			} else {
				viewHolder.memberAdapter.setExpanded(true);
				viewHolder.moreMemberTv.setTextContent("收起更多好友").setIcon(R.string.icon_font_665).apply();
			}
			// Flipped after the UI update, so the next tap takes the other branch.
			viewHolder.couponData.tuanFlag = !viewHolder.couponData.tuanFlag;
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
