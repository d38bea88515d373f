/*
 * When the e-card adapter reports a click on a link carrying a card pid, looks up that card's
 * position in the fragment and scrolls to it.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.adapter.ECardAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardSearchCallback implements ECardAdapter.OnLinkClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;

    ECardSearchCallback(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLinkClick(String pid) {
        // A null or empty pid is ignored, so no lookup runs.
        if (!PatchProxy.proxy(new Object[]{pid}, this, quickRedirect, false, 12708, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.isEmpty(pid)) {
            int position = ECardFragmentNew.findCardPosition(fragment, pid);
            // A position of -1 is treated as not found, and no scroll happens.
            if (position != -1) {
                ECardFragmentNew.scrollToCard(fragment, position);
            }
        }
    }
}
