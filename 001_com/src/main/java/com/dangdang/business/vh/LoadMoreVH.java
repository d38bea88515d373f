/*
 * Load-more footer holder that reports common_load_more as its layout id and binds nothing, so it
 * works with any item type T.
 */
package com.dangdang.business.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDLayoutVH;

public class LoadMoreVH<T> extends DDLayoutVH<T> {

    public LoadMoreVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public int layoutId() {
        return R.layout.common_load_more;
    }

    @Override
    public void onBind(int position, T item) {
    }
}
