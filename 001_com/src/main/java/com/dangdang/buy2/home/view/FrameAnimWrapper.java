/*
 * Exposes a view's top margin as an int getter and setter pair, so the view can be moved by
 * changing that margin, for example from a property animation. @Keep keeps the class and its
 * members through code shrinking, so they can still be found by name.
 */
package com.dangdang.buy2.home.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Keep
public class FrameAnimWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FrameAnimWrapper(View targetView) {
        mTargetView = targetView;
    }

    public int getTopMargin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14395, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Both methods assume the view sits in a FrameLayout. Any other kind of layout params
        // throws ClassCastException on the cast.
        return ((FrameLayout.LayoutParams) mTargetView.getLayoutParams()).topMargin;
    }

    public void setTopMargin(int top) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(top)}, this, changeQuickRedirect, false, 14396, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) mTargetView.getLayoutParams();
        param.topMargin = top;
        // Setting the params again makes the view lay itself out with the new margin.
        mTargetView.setLayoutParams(param);
    }

    private View mTargetView;
}
