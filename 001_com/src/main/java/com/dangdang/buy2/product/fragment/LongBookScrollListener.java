/*
 * Forwards position changes from the rich editor adapter to the fragment's richEditList, which
 * scrolls so that the reported position comes into view.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.adapter.RichAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookScrollListener implements RichAdapter.PositionListener {
    public static ChangeQuickRedirect patchRedirect;
    final LongBookScoreFragment fragment;

    LongBookScrollListener(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // com.dangdang.adapter.RichAdapter.PositionListener
    public final void onPositionChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 21244, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position is passed through unchanged. When PatchProxy reports the call as supported,
        // no scroll happens.
        this.fragment.richEditList.scrollToPosition(i);
    }
}
