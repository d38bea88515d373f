/*
 * Ends the contact picker when a contact row is tapped. If the adapter's context is an
 * ActivityContacter, the row's onlyNum goes back to the caller as the activity result and the
 * picker finishes. In any other context the tap only passes through the click instrumentation.
 */
package com.dangdang.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.recharge.ActivityContacter;
import com.dangdang.model.ContacterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ContacterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ContacterListAdapter adapter;
    final ContacterInfo info;

    ContacterClickListener(ContacterListAdapter contacterListAdapter, ContacterInfo contacterInfo) {
        this.adapter = contacterListAdapter;
        this.info = contacterInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 275, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Without an ActivityContacter host there is no result to set, so the tap does nothing
        // more.
        if (this.adapter.context instanceof ActivityContacter) {
            ActivityContacter context = (ActivityContacter) this.adapter.context;
            String phone_No = this.info.onlyNum;
            // A second hook, keyed on ActivityContacter's own redirect slot, lets a patch take
            // over returning the number. The result is set here only when that hook declines.
            if (!PatchProxy.proxy(new Object[]{phone_No}, context, ActivityContacter.changeQuickRedirect, false, 18603, new Class[]{String.class}, Void.TYPE).isSupported) {
                Intent intent = new Intent();
                intent.putExtra("PHONE_NO", phone_No);
                // The number travels in the "PHONE_NO" extra, which the
                // receiver must read under that same key.
                context.setResult(Activity.RESULT_OK, intent);
                // Calling finish() after setResult delivers RESULT_OK and the intent to whoever
                // started the picker.
                context.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
