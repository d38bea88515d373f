/*
 * Item click handler for the order detail bottom buttons. It reads the tapped button model from
 * the activity's buttonAdapter at the clicked position and dispatches on its type field. By type,
 * it confirms receipt, opens the pay center, checks payment, shows a confirm dialog, opens button
 * links or the money page, or loads goods warning info. For split orders it asks first, through a
 * dialog whose two listeners are built here. Types that are not listed resolve the button uri
 * through UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.core.controller.BaseTransferAction;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailButtonClickListener implements org.byteam.superadapter.OnItemClickListener {

    public static ChangeQuickRedirect redirect;

    final OrderDetailNewlyActivity activity;

    OrderDetailButtonClickListener(OrderDetailNewlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View v, int viewType, int position) {
        // A status of 0 ignores the tap before any type handling, so no button acts in that state,
        // whatever its type.
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(viewType), Integer.valueOf(position)}, this, redirect, false, 5698, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported || this.activity.buttonAdapter.getData().get(position).status == 0) {
            return;
        }
        // Shared by the two logging branches, which build the same floorType/name/type event text.
        StringBuilder sb;
        switch (this.activity.buttonAdapter.getData().get(position).type) {
            case 3:
                OrderDetailNewlyActivity.confirmReceiptAndJump(this.activity, this.activity.buttonAdapter.getData().get(position).uri);
                return;
            case 6:
            case 10:
            case 12:
            case 13:
                // Types 6, 10, 12 and 13 need a non-empty uri. An empty uri makes the tap do
                // nothing.
                if (StringUtils.isEmpty(this.activity.buttonAdapter.getData().get(position).uri)) {
                    return;
                }
                // For a split order, the jump waits for the user to confirm in the dialog, where
                // ConfirmJumpDialogListener re-reads the same position. Otherwise the pay center
                // opens at once.
                if (this.activity.orderDetail.isSplited) {
                    new CommonDialog.CommonDialogBuilder(this.activity.mContext).setMessage("关联订单需要一并支付，是否继续？").setNegativeButton("否", new DismissDialogListener(this)).setPositiveButton("是", new ConfirmJumpDialogListener(this, position)).create().setWidth(-1).show();
                    return;
                } else {
                    this.activity.jumpToPayCenter(this.activity.buttonAdapter.getData().get(position).uri);
                    return;
                }
            case 7:
                OrderDetailNewlyActivity.checkPayment(this.activity, this.activity.orderId);
                return;
            case 8:
                OrderDetailNewlyActivity.showConfirmDialog(this.activity);
                return;
            case 11:
                // The button type itself is passed, so types 11, 14 and 22 share openButtonLink
                // and it can tell them apart.
                OrderDetailNewlyActivity.openButtonLink(this.activity, 11);
                return;
            case 14:
                OrderDetailNewlyActivity.openButtonLink(this.activity, 14);
                return;
            case 15:
                // Each tap replaces any warning view the activity held before. The orderId becomes
                // a String by concatenating it with an empty string.
                this.activity.warnGoodsView = new NewWarnGoodsView(this.activity.mContext, this.activity.orderId + "", this.activity.getPageID());
                this.activity.warnGoodsView.setPhone(this.activity.orderDetail.receiverPhone);
                this.activity.warnGoodsView.loadWarnInfo();
                return;
            case 16:
                OrderDetailNewlyActivity.openMoneyPage(this.activity);
                return;
            case 22:
                OrderDetailNewlyActivity.openButtonLink(this.activity, 22);
                return;
            case 41:
                sb = new StringBuilder();
                // For example, a button named X of type 41 logs floorType=底部按钮#name=X#type=41
                // under event 4155 before the jump.
                sb.append("floorType=底部按钮#name=").append(this.activity.buttonAdapter.getData().get(position).name).append("#type=").append(this.activity.buttonAdapter.getData().get(position).type);
                AppLogger.logEvent(this.activity, this.activity.getPageID(), 4155, sb.toString());
                this.activity.jumpToPayCenter(this.activity.buttonAdapter.getData().get(position).uri);
                return;
            case 42:
                // Status 2 blocks type 42, on top of the status 0 check above. Any other status
                // reaches handlePayLink, which also receives that status.
                if (this.activity.buttonAdapter.getData().get(position).status == 2) {
                    return;
                }
                sb = new StringBuilder();
                sb.append("floorType=底部按钮#name=").append(this.activity.buttonAdapter.getData().get(position).name).append("#type=").append(this.activity.buttonAdapter.getData().get(position).type);
                AppLogger.logEvent(this.activity, this.activity.getPageID(), 4155, sb.toString());
                OrderDetailNewlyActivity.handlePayLink(this.activity, this.activity.buttonAdapter.getData().get(position).status, this.activity.buttonAdapter.getData().get(position).uri);
                return;
            default:
                if (StringUtils.isEmpty(this.activity.buttonAdapter.getData().get(position).uri)) {
                    return;
                }
                if (this.activity.buttonAdapter.getData().get(position).uri.startsWith("express://")) {
                    BaseTransferAction dispatch = UrlDispatcher.getInstance().resolve(this.activity.mContext, this.activity.buttonAdapter.getData().get(position).uri);
                    Bundle extras = new Bundle();
                    extras.putBoolean("is_from_orderDetail", true);
                    dispatch.withExtras(extras);
                    dispatch.dispatch();
                    return;
                }
                UrlDispatcher.getInstance().resolve(this.activity.mContext, this.activity.buttonAdapter.getData().get(position).uri).dispatch();
                return;
        }
    }


}
