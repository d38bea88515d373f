/*
 * Marks one exclusive-mall row as selected when it is long-pressed. It records the holder's
 * current adapter position in selectedPosition and redraws the whole list, so the row can show its
 * selected state. The click listeners clear that state again through resetSelection.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 长按我的专属商城单品的点击事件
 */
@NBSInstrumented
public final class ExclusiveMallLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ExclusiveMallAdapter adapter;
    final SuperViewHolder holder;

    ExclusiveMallLongClickListener(ExclusiveMallAdapter adapter, SuperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 373, new Class[]{View.class}, Boolean.TYPE);
        // A supported patch supplies the boolean result, and the exit call still runs before
        // returning.
        if (proxy.isSupported) {
            boolean result = (Boolean) proxy.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return result;
        }
        // The position is read at press time from the holder rather than captured at bind time, so
        // it follows the row if items have moved.
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
