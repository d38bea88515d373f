/*
 * Click handler for the bind button of one gift card row. It logs a click event and opens a
 * confirmation dialog that shows the account from getMaskedAccount. The dialog's confirm button
 * goes to ConfirmBindListener, which sends the bind request, and its cancel button goes to
 * CancelDialogListener. The adapter, row position and view holder captured here are passed through
 * those listeners to BindResponseCallback, which updates this same row.
 */
package com.dangdang.adapter;

import android.graphics.Color;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BindCardClickListener implements View.OnClickListener {
    /**
     * Redirect used by PatchProxy; when a loaded patch takes over onClick, isSupported is true and
     * the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    /**
     * Index into the adapter's cardList. It is read only when the dialog is confirmed, so it must
     * still point at the same card at that time.
     */
    final int position;
    /**
     * Row views that the response callback later changes directly.
     */
    final GiftCardBatchBindAdapter.ViewHolder holder;

    BindCardClickListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int position, GiftCardBatchBindAdapter.ViewHolder holder) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Even when a patch handles the click, the instrumentation enter call is closed with its
        // exit call, and the click is reported before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 481, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(this.adapter.context, 2351, 7724, "", "", 0, "");
        // Ask for confirmation before binding the card to the current account
        new CommonDialog.CommonDialogBuilder(this.adapter.context).setTitle("确定绑定").setTitleColor(Color.parseColor("#141414")).setTitleSize(15.0f).setMessageColor(Color.parseColor("#222222")).setMessage("确定在当前账户(" + this.adapter.getMaskedAccount() + ")绑定礼品卡吗?绑定后该卡将不能用于其他账号。").setPositiveButtonColor(Color.parseColor("#FF463C")).setPositiveBold().setPositiveButton("确定", new ConfirmBindListener(this)).setNegativeButtonColor(Color.parseColor("#141414")).setNegativeBold().setNegativeButton("取消", new CancelDialogListener(this)).show();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
