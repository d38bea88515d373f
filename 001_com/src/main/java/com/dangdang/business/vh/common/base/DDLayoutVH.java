/*
 * Holder base that fills its root ViewGroup with the layout returned by layoutId(), and gives the
 * root that layout's params.
 */
package com.dangdang.business.vh.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class DDLayoutVH<T> extends DDCommonVH<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DDLayoutVH(Context context, View root) {
        super(context, root);
        LayoutInflater inflater = LayoutInflater.from(context);
        // layoutId() is called from this constructor, before any subclass field is initialized, so
        // overrides must not depend on such fields. The root must be a ViewGroup.
        View view = inflater.inflate(layoutId(), (ViewGroup) root, false);
        root.setLayoutParams(view.getLayoutParams());
        ((ViewGroup) root).addView(view);
    }

    public abstract int layoutId();

    @Override
    public abstract void onBind(int position, T item);
}
