/*
 * Routes a tap on the push view's sliding panel to the view's click listener according to the
 * bound coupon's activity type. Type 1 calls onLinkClicked and types 2 or 3 call
 * onActivityClicked. Any other type, or a null listener, does nothing. Both callbacks receive the
 * whole coupon bean.
 */
package com.dangdang.business.widget;

import com.dangdang.ui.toptobottom.TopToBottomLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CmsPushClickListener implements TopToBottomLayout.PanelClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CmsPushView pushView;

    CmsPushClickListener(CmsPushView cmsPushView) {
        this.pushView = cmsPushView;
    }

    @Override
    public final void onClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pushView.clickListener != null) {
            if (pushView.couponBean.activityType == 1) {
                pushView.clickListener.onLinkClicked(pushView.couponBean);
            } else if (pushView.couponBean.activityType == 2 || pushView.couponBean.activityType == 3) {
                pushView.clickListener.onActivityClicked(pushView.couponBean);
            }
        }
    }
}
