/*
 * Base for the section holders. bindViews records a container, and findView looks up ids inside it
 * and returns the view cast to whatever type the caller assigns. Subclasses must call
 * super.bindViews before findView.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BaseHolder {
    public static ChangeQuickRedirect patchRedirect;
    private ViewGroup containerView;

    public void bindViews(ViewGroup viewGroup) {
        this.containerView = viewGroup;
    }


    public final <T> T findView(@IdRes int i) {
        Class[] clsArr = {Integer.TYPE};
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 17723, clsArr, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }

        // The cast is unchecked, so a wrong target type fails at the caller's assignment. A
        // missing id gives null.
        return (T) this.containerView.findViewById(i);
    }
}
