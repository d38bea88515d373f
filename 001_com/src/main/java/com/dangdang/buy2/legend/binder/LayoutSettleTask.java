/*
 * Posted by setData on a first load to size the panel's behavior once the list has been laid out,
 * then it puts the behavior in state 7. If reset has cleared the behavior in the meantime, it does
 * nothing.
 */
package com.dangdang.buy2.legend.binder;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 布局稳定的Task
 */
public final class LayoutSettleTask implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookSetController panel;

    LayoutSettleTask(final BookSetController panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.panel.behavior != null) {
            this.panel.hideMask();
            final int bottom = this.panel.bookSetList.getBottom();
            final int b = this.panel.behavior.getExpandedOffset();
            final int bottom2 = this.panel.drawerLayout.getBottom();
            // If the list reaches the drawer bottom, the current expanded offset is set again with
            // the normal peek. If the list is shorter, the peek covers everything below a point
            // 32dp above the list bottom. For example, at density 3 a list bottom of 1200 and a
            // drawer bottom of 2000 give i = 1104, a peek of 896 and an offset of min(1104,
            // current).
            if (bottom >= bottom2) {
                this.panel.behavior.setExpandedOffset(b);
                this.panel.behavior.setPeekHeight(this.panel.peekHeight);
            }
            else {
                final int i = bottom - DensityUtils.dp(this.panel.context, 32.0f);
                this.panel.behavior.setExpandedOffset(Math.min(i, b));
                this.panel.behavior.setPeekHeight(bottom2 - i);
            }
            this.panel.behavior.setState(7);
        }
    }
}
