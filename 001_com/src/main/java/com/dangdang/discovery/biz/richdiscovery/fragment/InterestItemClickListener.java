/*
 * Turns a tap on a recommended interest into an addToInterest call for the ActionButton at that
 * position.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.ActionButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

//推荐列表
public final class InterestItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichInterestFragment fragment;

    InterestItemClickListener(RichInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 27677, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the recommend list, e.g. -1 or a value equal to its size, are ignored,
        // so the get below cannot throw IndexOutOfBounds.
        if (position < 0 || position >= fragment.recommendAdapter.h_().size()) {
            return;
        } else {
            // The cast assumes every entry of that list is an ActionButton.
            fragment.addToInterest((ActionButton) fragment.recommendAdapter.h_().get(position));
            return;
        }
    }
}
