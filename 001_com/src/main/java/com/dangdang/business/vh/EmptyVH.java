/*
 * Supplies a view holder that wraps a blank View made from the given context and binds nothing,
 * for any data type.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class EmptyVH<T> extends DDCommonVH<T> {
    public EmptyVH(Context context) {
        super(context, new View(context));
    }

    @Override
    public void onBind(int position, T data) {

    }
}
