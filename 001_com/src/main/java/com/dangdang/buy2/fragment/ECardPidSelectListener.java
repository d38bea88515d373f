/*
 * Scrolls the card list to the floor holding a given pid when a link in the list is tapped. Empty
 * pids are ignored, and nothing scrolls when the fragment finds no position.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.adapter.ECardAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按 pid 定位列表位置的监听器
 */
public final class ECardPidSelectListener implements ECardAdapter.OnLinkClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragmentNew fragment;

    ECardPidSelectListener(final ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onLinkClick(String pid) {
        if (PatchProxy.proxy(new Object[]{pid}, this, patchRedirect, false, 10709, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(pid)) {
            int i = ECardFragmentNew.findFloorPosition(fragment, pid);
            // A result of -1 means no floor matched, and the list stays where it is.
            if (i != -1) {
                ECardFragmentNew.scrollToCardPosition(fragment, i);
            }
        }
    }
}
