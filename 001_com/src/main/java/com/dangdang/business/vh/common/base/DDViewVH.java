/*
 * Base holder for views built in code rather than inflated. The container must be a ViewGroup,
 * because the new view is added to it.
 */
package com.dangdang.business.vh.common.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 手动创建view
 */
public abstract class DDViewVH<T> extends DDCommonVH<T> {

    public DDViewVH(Context context, View container) {
        super(context, container);

        // This runs inside the constructor, before subclass field initializers, so createView must
        // not rely on subclass fields.
        View item = createView(context);
        container.setLayoutParams(item.getLayoutParams());
        ((ViewGroup) container).addView(item);
    }

    public abstract View createView(Context context);
}
