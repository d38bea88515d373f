/*
 * Forwards each text change from an InputAccountView in NewBindMobileFragment to
 * updateCommitButtonState, so the commit button is re-evaluated on every edit. The change
 * positions and counts are passed only to the patch proxy and are otherwise ignored.
 */
package com.dangdang.setting.fragment;

import com.dangdang.setting.widget.InputAccountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BindMobileInputListener implements InputAccountView.TextChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewBindMobileFragment fragment;

    BindMobileInputListener(NewBindMobileFragment newBindMobileFragment) {
        this.fragment = newBindMobileFragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 38178, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.fragment.updateCommitButtonState();
        }
    }
}
