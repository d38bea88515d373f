/*
 * Handles a popup click in CouponContainerFragment by dismissing the fragment's popupWindow and
 * then calling the static hidePopup with the fragment. NBS click instrumentation wraps the
 * handler, and a patch in patchRedirect can replace the body, which still ends with the exit call.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 处理弹层点击响应
 */
@NBSInstrumented
public final class CouponContainerDialogClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponContainerFragment fragment;

    CouponContainerDialogClickListener(CouponContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
        Object[] objArr = {v};
        Class[] clsArr = {View.class};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 10070, clsArr, Void.TYPE).isSupported) {
        	NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // popupWindow is read at click time, so it must already be set on the fragment when the
        // click arrives.
        fragment.popupWindow.dismiss();
        CouponContainerFragment.hidePopup(fragment);
		NBSActionInstrumentation.onClickEventExit();
    }
}
