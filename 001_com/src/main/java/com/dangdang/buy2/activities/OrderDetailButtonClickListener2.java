/*
 * Item click handler for the order detail button list: it looks up the tapped
 * OrderDetailButtonModel in the activity's buttonAdapter by position and dispatches on its type.
 * Buttons with status 0 are ignored. Several types call dedicated activity methods. Types 6, 10,
 * 12 and 13 go through access$26300, asking first in a dialog when the order is split. Type 15
 * builds a NewWarnGoodsView, and the rest are routed as URLs through UrlDispatcher. The activity's
 * buttonAdapter, orderInfo and orderDetailData must be loaded before clicks arrive.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.core.controller.BaseTransferAction;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailButtonClickListener2 implements org.byteam.superadapter.OnItemClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailNewlyActivity activity;

	OrderDetailButtonClickListener2(OrderDetailNewlyActivity orderdetailnewlyactivity) {
		activity = orderdetailnewlyactivity;
	}

	@Override
	public final void onItemClick(View view, int i, int j) {
		if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(i), Integer.valueOf(j)}, this, patchRedirect, false, 4552,
				new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// j is the adapter position used for every lookup below, and i is not used; a button whose
		// status is 0 does nothing when tapped.
		if (((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).status == 0)
			return;

		int type = ((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).type;
		// Types 3 and 22 are handled before the switch and return at once, so they have no case in
		// it.
		if(type == 3){
			OrderDetailNewlyActivity.access$17400(activity, ((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri);
			return;
		}
		
		if(type == 22){
			OrderDetailNewlyActivity.access$19300(activity);
			return;
		}

		switch (type) {
		case 7:
			OrderDetailNewlyActivity.access$26200(activity, activity.orderId);
			return;
		case 8:
			OrderDetailNewlyActivity.access$15400(activity);
			return;
		case 11:
			OrderDetailNewlyActivity.access$16000(activity);
			return;
		case 14:
			OrderDetailNewlyActivity.access$18600(activity);
			return;
		case 6:
		case 10:
		case 12:
		case 13:
			// A blank uri makes these types a no-op, before any dialog is shown.
			if (CommonUtils.isEmptyString(((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri)) {
				return;
			}
			// Split orders have to be paid together, so ask before continuing
			if (activity.orderInfo.isSplited) {
				(new com.dangdang.core.utils.CommonDialog.CommonDialogBuilder(activity.mContext)).setTitle("关联订单需要一并支付，是否继续？").setNegativeButton("否", new DialogCancelListener(this))
						.setPositiveButton("是", new ConfirmContinueClickListener(this, j)).setPositiveBackground().setPositiveTextColor(0xffffffff).show2();
			} else {
				// Non-split orders skip the dialog and make the same call that
				// ConfirmContinueClickListener makes on the positive button.
				OrderDetailNewlyActivity.access$26300(activity, ((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri);
			}
			return;
		case 15:
			// The orderId becomes a String by appending it to an empty StringBuilder; the view is
			// stored on the activity, given the receiver phone, and only then told to load.
			activity.warnGoodsView = new NewWarnGoodsView(activity.mContext, (new StringBuilder()).append(activity.orderId).toString(), activity.getPageID(), activity.orderDetailData.detail.isMorePack);
			activity.warnGoodsView.setPhone(activity.orderInfo.receiverPhone);
			activity.warnGoodsView.loadWarnGoods();
			return;
		case 16:
			OrderDetailNewlyActivity.access$19000(activity);
			return;
		// Type 9 and any unlisted type, for example 5 or 20, fall through to generic URL routing.
		case 9:
		default:
			if (CommonUtils.isEmptyString(((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri)) {
				return;
			}
			if (((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri.startsWith("express://")) {
				BaseTransferAction routeaction = UrlDispatcher.getInstance().route(activity.mContext, ((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri);
				Bundle bundle = new Bundle();
				bundle.putBoolean("is_from_orderDetail", true);
				routeaction.setBundleOnly(bundle);
				routeaction.start();
			} else {
				BaseTransferAction routeaction1 = UrlDispatcher.getInstance().route(activity.mContext, ((OrderDetailButtonModel) activity.buttonAdapter.getData().get(j)).uri);
				routeaction1.start();
			}
			return;
		}
	}
}
