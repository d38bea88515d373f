/*
 * Keeps the fragment's imgUrls in step with the rich editor. When the adapter reports a removed
 * item, the matching string is dropped from imgUrls.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.adapter.RichAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LongBookRemoveListener implements RichAdapter.OnItemRemovedListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose imgUrls collection this listener edits.
     */
    final LongBookScoreFragment fragment;

    LongBookRemoveListener(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // com.dangdang.adapter.RichAdapter.OnItemRemovedListener
    public final void onItemRemoved(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 21245, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The string from the adapter is used as given to find the entry to remove.
        this.fragment.imgUrls.remove(str);
    }
}
