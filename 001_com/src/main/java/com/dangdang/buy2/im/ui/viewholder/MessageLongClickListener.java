/*
 * Long-press handler that marks the pressed view, reads the item position stored in its tags, and
 * sends the fixed code 2006 with that position to the holder's action listener. It reports the
 * press as consumed unless the redirect hook supplies its own result.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseIMVH holder;
    final int code;

    MessageLongClickListener(BaseIMVH holder) {
        this.holder = holder;
        // The same code is used by every instance.
        code = 2006;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12967, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            NBSActionInstrumentation.onLongClickEventExit();
            return booleanValue;
        }
        // The marker is set before the position is read, so it stays set even if the dispatch
        // below is skipped.
        v.setTag(Integer.MAX_VALUE, Boolean.TRUE);
        try {
            // the item position is kept in the view's tag under Integer.MIN_VALUE
            int position = (Integer) v.getTag(Integer.MIN_VALUE);
            if (holder.actionListener != null) {
                holder.actionListener.dispatchCode(code, position);
            }
        } catch (Exception e) {
        }
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true consumes the long press even when nothing was dispatched.
        return true;
    }
}
