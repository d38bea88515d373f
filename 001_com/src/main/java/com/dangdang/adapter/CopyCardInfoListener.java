/*
 * Copies one card's number and password to the system clipboard as a single plain-text line, logs
 * the click, and confirms with a toast.
 */
package com.dangdang.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.NonActivateGiftCardIdAndPwdModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CopyCardInfoListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardBatchBindAdapter adapter;
    /**
     * Index into the adapter's cardList, captured when the listener is created.
     */
    final int position;
    CopyCardInfoListener(GiftCardBatchBindAdapter giftCardBatchBindAdapter, int position) {
        this.adapter = giftCardBatchBindAdapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the instrumentation exit and the click report still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 485, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        AppLogger.logEvent(this.adapter.context, 2351, 7723, "", "", 0, "");
        // The clip is the label "卡号:" (card number), the moneyId, a space, the label "密码:"
        // (password) and the password. For example, moneyId 123 and password abc give "卡号:123
        // 密码:abc".
        String gitCardPwd = this.adapter.cardList.get(this.position).password;
        ((ClipboardManager) this.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", "卡号:" + this.adapter.cardList.get(this.position).moneyId + " 密码:" + gitCardPwd));
        // The "copied" toast is shown whenever setPrimaryClip returns without throwing.
        ToastManager.getInstance(this.adapter.context).show("复制成功");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
