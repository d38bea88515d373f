/*
 * Click handler that deletes one collected item: it holds the adapter and a row position, and on a
 * click records that position in the fragment's removeIndex, then calls deleteWish with the item's
 * id. The index is stored first, so the fragment already holds it when deleteWish runs.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectionItemClickListener implements View.OnClickListener {
    final MyCollectionProductFragment.WishAdapter adapterHolder;
    final int position;
    public static ChangeQuickRedirect patchRedirect;

    CollectionItemClickListener(MyCollectionProductFragment.WishAdapter adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11046, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A position at or past the end of wishes, such as a stale row after the list shrank,
        // exits without deleting, and exit is still called to pair with enter.
        if (position >= adapterHolder.fragment.wishes.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        adapterHolder.fragment.removeIndex = position;
        adapterHolder.fragment.deleteWish(adapterHolder.fragment.wishes.get(position).id);
        NBSActionInstrumentation.onClickEventExit();
    }
}
