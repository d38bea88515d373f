/*
 * Base RecyclerView holder that keeps the item's root view, a Context and an injected click
 * listener, and leaves the binding of an item at a position to subclasses. hideVH and showVH
 * collapse or restore the root's height without removing the row from the list.
 */
package com.dangdang.business.vh.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class DDCommonVH<T> extends RecyclerView.ViewHolder implements Bindable<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected View root;

    public Context context;
    /**
     * Stays null until injectCallback or a direct write sets it, so subclasses must allow for a
     * missing listener.
     */
    public View.OnClickListener onClickListener;

    public DDCommonVH(Context context, View root) {
        super(root);
        this.context = context;
        this.root = root;
    }

    public void injectCallback(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void onUnBind() {
    }

    @Override
    public abstract void onBind(int position, T item);

    /**
     * Collapses the row by setting the root's height to 0. The root must already carry layout
     * params, because they are changed in place and then set again so the view lays out anew.
     */
    public void hideVH() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2549, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (root != null) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.height = 0;
            root.setLayoutParams(lp);
        }
    }

    /**
     * Undoes hideVH by restoring WRAP_CONTENT, so the row sizes itself to its content again.
     */
    public void showVH() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2550, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (root != null) {
            ViewGroup.LayoutParams lp = root.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            root.setLayoutParams(lp);
        }
    }
}
