/*
 * Gives a RecyclerView row holder that listens for its own clicks and satisfies BinderCallback;
 * each click is bracketed by NBS instrumentation enter and exit calls, and binding does nothing.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.checkout.callback.BinderCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GiftPackItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener ,BinderCallback<Object, Object> {

    /**
     * Passed to PatchProxy.proxy, which decides whether the click body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected GiftPackItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports the call as supported, the local body is skipped, but the exit
        // event is still recorded so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8554, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        }else {
        v.getId();
        NBSActionInstrumentation.onClickEventExit();}
    }

    @Override
    public final void bind(Object children, Object parent, int groupPos) {
    }
}
