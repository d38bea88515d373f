/*
 * Deferred layout step that sizes the receive icon view from the receive text's laid-out height.
 * TracesVH posts it to that text view while binding, because line count and height are only known
 * after layout.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.view.ViewGroup;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TracesHeightRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final TracesVH traces;

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17783, new Class[0], Void.TYPE).isSupported) {
            if (this.traces.receiveInfoText.getLineCount() != 1) {
                ViewGroup.LayoutParams layoutParams = this.traces.receiveIconView.getLayoutParams();
                // Height is half the text height minus 11dp. For example, a text 100 pixels tall
                // at 2x density gives 50 - 22 = 28 pixels. Single-line text leaves the icon's
                // height unchanged.
                layoutParams.height = this.traces.receiveInfoText.getHeight() / 2 - StringUtils.dpToPx(this.traces.context, 11.0D);
                this.traces.receiveIconView.setLayoutParams(layoutParams);
            }
        }
    }

    TracesHeightRunnable(TracesVH traces) {
        this.traces = traces;
    }
}
