/*
 * Adapter passing a null context, null data and layout 0 to its superclass; both bind methods
 * leave the row untouched.
 */
package com.dangdang.adapter;

import androidx.recyclerview.widget.RecyclerView;

import org.byteam.superadapter.SuperAdapter;

public class CommunityFansAdapter extends SuperAdapter {
    protected CommunityFansAdapter() {
        super(null, null, 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBind(Object holder, int viewType, int layoutPosition, Object item) {

    }
}
