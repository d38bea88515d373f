/*
 * Dismisses the browse-history dialog once its closing slide animation ends. The fragment attaches
 * this listener only to the content animation in its close path, so the dialog stays up until the
 * panel has slid away.
 */
package com.dangdang.buy2.legend.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AnimationEndListener implements Animation.AnimationListener {
    
    final LegendFootHistoryFragment fragment;
    
    AnimationEndListener(LegendFootHistoryFragment fragment) {
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        // When a patch redirect is installed and PatchProxy reports the call as supported, the
        // method returns without dismissing.
        if (changeQuickRedirect != null){
            Class[] argTypes = new Class[]{Animation.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14018, argTypes, Void.TYPE);
            if(proxyResult.isSupported){
                return;
            }
        }
        fragment.dismiss();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
