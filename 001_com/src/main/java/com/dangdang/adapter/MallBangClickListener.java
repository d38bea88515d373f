/*
 * Click handler for a mall ranking row that takes its data from the clicked view's tags: the
 * default tag holds the row model and the tag keyed by Integer.MAX_VALUE holds its adapter index.
 * It zeroes the model's countdown field and asks the adapter to rebind that one index.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MallBangClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangAdapter adapter;


    MallBangClickListener(MallBangAdapter adapter1) {
        adapter = adapter1;
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 567, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The binder must set both tags; a missing index tag makes the int unboxing below throw.
        TopSearchModel m = (TopSearchModel) view.getTag();
        m.mCountDownTimer = 0L;
        int lastIndex = (int) view.getTag(Integer.MAX_VALUE);
        // Rebinding only this row lets its view reflect the cleared countdown without refreshing
        // the whole list.
        adapter.notifyItemChanged(lastIndex);
        NBSActionInstrumentation.onClickEventExit();
    }
}
