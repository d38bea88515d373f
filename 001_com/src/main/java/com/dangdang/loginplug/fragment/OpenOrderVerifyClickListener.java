/*
 * Opens OrderVerifyActivity from a MessageVerifySendFragment when its view is clicked. It passes
 * "login" under "from", together with the fragment's code, its phone as "mobile", remainTime, and
 * orderList as "order".
 */
package com.dangdang.loginplug.fragment;

import android.content.Intent;
import android.view.View;

import com.dangdang.verify.activity.OrderVerifyActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class OpenOrderVerifyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifySendFragment fragment;

    OpenOrderVerifyClickListener(MessageVerifySendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31367, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(this.fragment.getContext(), OrderVerifyActivity.class);
        // Any reader of this intent must use these same key strings; a renamed key here makes that
        // value arrive as missing.
        intent.putExtra("from", "login");
        intent.putExtra("code", this.fragment.code);
        intent.putExtra("mobile", this.fragment.phone);
        intent.putExtra("remainTime", this.fragment.remainTime);
        // putParcelableArrayListExtra needs an ArrayList, so orderList is cast; any other List
        // type throws ClassCastException here.
        intent.putParcelableArrayListExtra("order", (ArrayList) this.fragment.orderList);
        // Started through the fragment, so it must still be attached to its activity;
        // Fragment.startActivity throws IllegalStateException otherwise.
        this.fragment.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
