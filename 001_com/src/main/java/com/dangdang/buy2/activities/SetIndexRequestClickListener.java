/*
 * Test button handler. When the activity's useNetwork flag is on, it queues a POST string request
 * on the given Volley queue, and SetIndexResponseListener toasts the reply. When the flag is off,
 * it shows a fixed toast instead.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.PostStringRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SetIndexRequestClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SetIndexTestActivity activity;
    /**
     * Queue supplied by the activity. Each click adds one new request, so repeated taps send
     * repeated requests.
     */
    final RequestQueue requestQueue;
    SetIndexRequestClickListener(SetIndexTestActivity activity, RequestQueue requestQueue) {
        this.activity = activity;
        this.requestQueue = requestQueue;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5325, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // useNetwork is read at click time, so changing it takes effect on the next tap.
        if (activity.useNetwork) {
            PostStringRequest stringRequest = new PostStringRequest("http://www.baidu.com", new SetIndexResponseListener(this));
            requestQueue.add(stringRequest);
        } else {
            ToastManager.getInstance(activity.getApplicationContext()).showText("单次购买不得超过限购数量.");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
