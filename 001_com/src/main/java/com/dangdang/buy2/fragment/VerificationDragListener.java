/*
 * Drag listener for the verification fragment's draggable view. When the drag opens, it clears
 * enableClick, phoneOption and isClickPwd on the fragment and then hides its rootView with an
 * animation.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.DragableView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VerificationDragListener implements DragableView.OnDragListener {
    public static ChangeQuickRedirect quickRedirect;
    final VerificationFragment fragment;

    VerificationDragListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDragOpen() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 13218, new Class[0], Void.TYPE).isSupported) {
            // All three fields are reset before the sheet hides and init reads them.
            this.fragment.enableClick = false;
            this.fragment.phoneOption = null;
            this.fragment.isClickPwd = false;
            // Hiding uses the fragment's stored rootView and context, so both must be set before a
            // drag can open.
            this.fragment.hideWithAnimation(this.fragment.rootView, this.fragment.context);
        }
    }
}
