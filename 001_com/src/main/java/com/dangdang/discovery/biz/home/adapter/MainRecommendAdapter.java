/*
 * Abstract base for recommendation adapters. It starts with a null item list, creates one
 * RecommendBrowseClickListener bound to this adapter, and stores a mode value that code in this
 * package can read.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.content.Context;
import android.view.View;

import org.byteam.superadapter.SuperAdapter;

public abstract class MainRecommendAdapter<T> extends SuperAdapter<T> {
    protected View.OnClickListener clickListener = new RecommendBrowseClickListener(this);
    int mode = 0;

    public MainRecommendAdapter(Context context, int layoutResId) {
        super(context, null, layoutResId);
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
