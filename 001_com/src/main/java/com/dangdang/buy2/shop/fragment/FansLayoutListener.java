/*
 * Waits for a layout change of the fragment's closeView, then unregisters itself and, only when
 * couponState is 1, gives that view a 44dp top margin. It reads and writes FansDialogFragment's
 * closeView and couponState directly, so both must be set before the layout pass runs.
 */
package com.dangdang.buy2.shop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FansLayoutListener implements View.OnLayoutChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final FansDialogFragment fragment;

    FansLayoutListener(FansDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                     int oldRight, int oldBottom) {
        // When the patch redirect reports the call as supported, the method returns at once and
        // the listener stays registered on closeView.
        if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, this, patchRedirect, false, 23237, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Removing the listener first means that the setLayoutParams call below, which requests
        // another layout, cannot run this margin logic again.
        fragment.closeView.removeOnLayoutChangeListener(this);
        if (fragment.couponState == 1) {
            // Only coupon state 1 pushes the content down by 44dp. The cast requires a
            // RelativeLayout parent, or it throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.closeView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(DDApplication.getInstance(), 44.0f);
            fragment.closeView.setLayoutParams(layoutParams);
        }
    }
}
