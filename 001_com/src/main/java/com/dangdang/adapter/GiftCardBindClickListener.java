/*
 * Shows a confirmation dialog when a card's bind button is clicked. The dialog names the current
 * account in masked form and warns that a bound card can no longer be used by other accounts. The
 * listener captures the adapter, the row position and the row's view holder. Both dialog buttons
 * receive this listener, so BindConfirmListener can read the position and the adapter later, while
 * BindCancelListener only closes the dialog.
 */
package com.dangdang.adapter;

import android.graphics.Color;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardBindClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    final int position;
    final GiftCardBatchBindAdapter.ViewHolder holder;

    GiftCardBindClickListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int i, GiftCardBatchBindAdapter.ViewHolder viewHolder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 457, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The click event is logged before the dialog appears, so it is recorded even if the
            // user then cancels.
            DebugLog.logEventDetailed(this.adapter.context, 2351, 7724, "", "", 0, "");
            // Only the positive button starts a request; the card stays unchanged until that
            // button is pressed.
            new CommonDialog.CommonDialogBuilder(this.adapter.context).setHeaderText("确定绑定").setHeaderTextColor(Color.parseColor("#141414")).setTitleSize(15.0f).setTitleColor(Color.parseColor("#222222")).setTitle("确定在当前账户(" + this.adapter.getMaskedAccount() + ")绑定礼品卡吗?绑定后该卡将不能用于其他账号。").setPositiveTextColor(Color.parseColor("#FF463C")).setPositiveBold().setPositiveButton("确定", new BindConfirmListener(this)).setNegativeTextColor(Color.parseColor("#141414")).setNegativeBold().setNegativeButton("取消", new BindCancelListener(this)).show2();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
