/*
 * A LinearLayoutManager for RecyclerView whose only change is that a layout pass that throws is
 * logged and dropped instead of ending the app. Everything else behaves like the stock manager.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoIOOLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect redirectPatch;

    public NoIOOLinearLayoutManager(Context context) {
        super(context);
    }

    public NoIOOLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each call first goes through PatchProxy with this method's number. When it reports
        // isSupported, the redirected version has already run and the stock layout is skipped.
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, redirectPatch, false, 25656, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any Exception from the stock layout is caught and printed, and the method then returns
        // normally.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
