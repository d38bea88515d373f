/*
 * Forwards option selections from ShareBookDigestFragment to the book-digest activity. Each
 * selected value is passed unchanged to the activity's onShareItemClick.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.buy2.shareassist.fragment.ShareBookDigestFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Fragment事件监听
 */
public final class ShareBookDigestFragmentListener implements ShareBookDigestFragment.DigestActionListener {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;

    ShareBookDigestFragmentListener(ShareBookDigestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int value) {
        // A handled redirect skips the forwarding, so the activity sees no click.
        if (PatchProxy.proxy(new Object[]{value}, this, patchRedirect, false, 22791, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.onShareItemClick(value);
    }
}
