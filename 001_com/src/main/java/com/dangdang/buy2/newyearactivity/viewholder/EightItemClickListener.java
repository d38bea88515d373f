/*
 * Handles a click on one item inside an eight-item floor: unless a hot patch takes over, it shows
 * the item's message through the presenter and then reports an update whose extra string carries
 * the item's id.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.ActivityContract;
import com.dangdang.buy2.newyearactivity.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Description : EightViewHolder 中单项的点击事件<br/>
 */
@NBSInstrumented
public final class EightItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FloorItem item;
    final EightViewHolder.EightItemHolder holder;
    final ActivityContract.ActivityPresenter eventListener;

    /**
     * The fields are final, so rebinding to a different item needs a new listener.
     */
    EightItemClickListener(EightViewHolder.EightItemHolder holder, ActivityContract.ActivityPresenter activityPresenter, FloorItem item) {
        this.holder = holder;
        this.eventListener = activityPresenter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17202, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        eventListener.showMessage(item.getMessage(), "");
        // The extra string is built from the item id, so an id of 12 gives "item=12".
        eventListener.notifyItemUpdate(6316, "item=" + item.getId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
