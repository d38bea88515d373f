/*
 * A vertical list layout for the chat screen that catches any Throwable raised while laying out
 * children. A failing layout pass is dropped instead of ending the app. When a hot patch reports
 * isSupported, the patch replaces the call.
 */
package com.dangdang.buy2.im.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomerServiceActivity$4 extends LinearLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceActivity activity;

    CustomerServiceActivity$4(CustomerServiceActivity customerServiceActivity, Context context) {
        super(context);
        this.activity = customerServiceActivity;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, patchRedirect, false, 15372, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The failure is neither logged nor rethrown, so that layout pass simply does not happen.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable th) {
        }
    }
}
