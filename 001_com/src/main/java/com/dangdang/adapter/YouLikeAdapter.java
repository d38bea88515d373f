/*
 * Empty SuperAdapter subclass: its protected constructor passes a null context, null data and
 * layout 0, and onBind binds nothing.
 */
package com.dangdang.adapter;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class YouLikeAdapter extends SuperAdapter<Object> {
    protected YouLikeAdapter() {
        super(null, null, 0);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Object item) {

    }
}
