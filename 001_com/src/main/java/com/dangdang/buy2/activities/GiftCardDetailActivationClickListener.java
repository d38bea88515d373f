/*
 * Click listener of GiftCardDetailActivity that opens ActivationCouponActivity for the card being
 * shown. It passes the card's money id as the "id" extra and starts the activity for a result with
 * request code 1234.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCardDetailActivationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardDetailActivity activity;

    GiftCardDetailActivationClickListener(GiftCardDetailActivity giftCardDetailActivity) {
        this.activity = giftCardDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The NBS enter and exit calls bracket the click. The early-return path also calls exit,
        // so every enter has a matching exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3373, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(this.activity.mContext, ActivationCouponActivity.class);
        intent.putExtra("id", this.activity.giftCard.getMoney_id());
        this.activity.startActivityForResult(intent, 1234);
        NBSActionInstrumentation.onClickEventExit();
    }
}
