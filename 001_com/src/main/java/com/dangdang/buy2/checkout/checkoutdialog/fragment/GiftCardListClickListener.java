/*
 * One click listener shared by the buttons of the gift-card list dialog, which dispatches on the
 * view id. The close button logs the event and dismisses the fragment. The card button logs the
 * event and submits the selection through bindLogic. The bind button opens the "CARD_BIND" page.
 * Every click is ignored when the activity is null or finishing, or when bindLogic is null.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardListFragment giftCardListFragment;

    GiftCardListClickListener(GiftCardListFragment giftCardListFragment) {
        this.giftCardListFragment = giftCardListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8439, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This check keeps dismiss and page changes from running when the activity is gone or
        // finishing, or when bindLogic has not been set.
        if (this.giftCardListFragment.getActivity() != null && !this.giftCardListFragment.getActivity().isFinishing() && this.giftCardListFragment.bindLogic != null) {
            int id = view.getId();
            // An id that matches none of the three buttons falls through and does nothing.
            if (id != R.id.etv_checkout_dialog_close) {
                if (id != R.id.tv_checkout_card_btn) {
                    if (id == R.id.tv_checkout_dialog_bind) {
                        this.giftCardListFragment.bindLogic.bind().openPage("CARD_BIND");
                    }
                } else {
                    DebugLog.logEventDetailed(this.giftCardListFragment.mContext, 2206, 7514, "", "", 0, "floor=礼品卡#type=使用礼品卡");
                    this.giftCardListFragment.bindLogic.bind().submitSelection();
                }
            } else {
                DebugLog.logEventDetailed(this.giftCardListFragment.mContext, 2206, 7503, "", "", 0, "floor=礼品卡#type=关闭");
                this.giftCardListFragment.dismiss();
            }
            // Both return paths call onClickEventExit, so the tracing enter and exit calls stay
            // balanced.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
