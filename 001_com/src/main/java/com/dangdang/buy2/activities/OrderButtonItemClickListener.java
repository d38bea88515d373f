/*
 * Routes taps on the order detail button row to actions on the activity. Each tap looks up the
 * OrderDetailButtonModel at the tapped position in the button adapter's data and ignores it when
 * its status is 0. It then switches on the model's type: fixed types call activity methods
 * directly, pay types open the pay center (after a confirm dialog for split orders), and any other
 * type dispatches the button's uri.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.widget.NewWarnGoodsView;
import com.dangdang.core.controller.BaseTransferAction;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.OrderDetailButtonModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderButtonItemClickListener implements  org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    OrderButtonItemClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 5544, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Buttons with status 0 are disabled
        if (activity.buttonAdapter.getData().get(position).status == 0) {
            return;
        }

        // Cases that end in break and cases that end in return behave the same, since nothing
        // follows the switch.
        switch (activity.buttonAdapter.getData().get(position).type) {
            case 3:
                activity.deleteOrder(activity.buttonAdapter.getData().get(position).uri);
                break;
            case 6:
            case 10:
            case 12:
            case 13:
                // Pay buttons with an empty uri do nothing.
                if (StringUtils.isEmpty(activity.buttonAdapter.getData().get(position).uri)) {
                    return;
                }
                // For a split order the pay center opens only after the user confirms in the
                // dialog. The positive listener captures the position and reads the uri again when
                // it is tapped.
                if (activity.orderDetailList.isSplited) {
                    (new CommonDialog.CommonDialogBuilder(activity.mContext))
                        .setMessage("关联订单需要一并支付，是否继续？")
                        .setNegativeButton("否", new DialogDismissListener(this))
                        .setPositiveButton("是", new ShowUrlDialogOkListener(this, position))
                        .create().setStyle(-1).show();
                    return;
                }

                activity.openPayCenter(activity.buttonAdapter.getData().get(position).uri);
                return;
            case 7:
                activity.checkCancelValid(activity.orderId);
                break;
            case 8:
                activity.showConfirmDialog();
                break;
            case 11:
                activity.addComment();
                break;
            case 14:
                activity.applyRefund();
                break;
            case 15:
                // Each tap creates a new warning view and stores it on the activity before it
                // loads its data. The order id is turned into a string by concatenating it with an
                // empty string.
                activity.warnGoodsView = new NewWarnGoodsView(activity.mContext, activity.orderId + "", activity.getPageID());
                activity.warnGoodsView.setPhone(activity.orderDetailList.receiverPhone);
                activity.warnGoodsView.loadWarnInfo();
                break;
            case 16:
                activity.openDdMoneyPage();
                break;
            case 22:
                activity.showDetail();
                return;
            default:
                if (StringUtils.isEmpty(activity.buttonAdapter.getData().get(position).uri)) {
                    return;
                }
                if (activity.buttonAdapter.getData().get(position).uri.startsWith("express://")) {
                    BaseTransferAction dispatch = UrlDispatcher.getInstance().resolveAction(activity.mContext, activity.buttonAdapter.getData().get(position).uri);
                    Bundle extras = new Bundle();
                    extras.putBoolean("is_from_orderDetail", true);
                    dispatch.withExtras(extras);
                    dispatch.dispatch();
                } else {
                    UrlDispatcher.getInstance().resolveAction(activity.mContext, activity.buttonAdapter.getData().get(position).uri).dispatch();
                }
                return;
        }

    }
}
