package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.DragableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When a drag ends, clears the selection state and redraws the verification view.
 */
public final class VerificationDragListener implements DragableView.DragListener {
    public static ChangeQuickRedirect quickRedirect;
    final VerificationFragment fragment;

    VerificationDragListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDragEnd() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13218, new Class[0], Void.TYPE).isSupported) {
            // All three fields are reset before updateVerificationView reads them.
            this.fragment.hasSelection = false;
            this.fragment.selectedType = null;
            this.fragment.customSelection = false;
            this.fragment.updateVerificationView(this.fragment.verifyContainer, this.fragment.verifyInput);
        }
    }
}
