/*
 * Click handler for a MixViewAdapter.SortHolder group: each click asks the adapter's
 * subjectListener to bind an action on group.root with index 0 and an empty string, passing a new
 * SingleProductCallback. That callback reaches back through this listener to its MixViewFiller and
 * BoutiqueGridAdapter, so those fields must stay as set here.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.utils.MixViewFiller;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SingleProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixViewAdapter owner;
    final MixViewAdapter.SortHolder group;
    final MixViewFiller tracker;
    final BoutiqueGridAdapter listener;

    SingleProductClickListener(MixViewAdapter owner, MixViewAdapter.SortHolder group, MixViewFiller tracker, BoutiqueGridAdapter listener) {
        this.owner = owner;
        this.group = group;
        this.tracker = tracker;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 632, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A fresh callback is built per click, each tied to this listener.
            owner.subjectListener.bindAction(group.root, 0, "", new SingleProductCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
