/*
 * Click handler built for one image-grid cell with its category and position. In order it writes
 * the position into the adapter's selectedPosition, starts a CategoryRequestThread on the
 * adapter's context with the category, and then, only if the category's action is non-empty, has
 * UrlDispatcher resolve that action and starts the result.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tap on a cell of the image grid: marks the cell selected, records the category among the
 * common categories and opens the category's link.
 */
public final class SecondImageItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseSecondImageAdapter adapter;
    final ConciseGroupSubCategory category;
    final int position;

    SecondImageItemClickListener(ConciseSecondImageAdapter adapter, ConciseGroupSubCategory category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // When the redirect reports the call as handled, none of the three steps below run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 279, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener only stores the selection; it calls no notifyDataSetChanged itself.
        adapter.selectedPosition = position;
        new ConciseSecondImageAdapter.CategoryRequestThread(adapter.context, category).start();
        String action = category.getAction();
        // A null or empty action still records the selection and starts the request thread, but
        // opens nothing.
        if (!TextUtils.isEmpty(action)) {
            UrlDispatcher.getInstance().resolveAction(adapter.context, action).start();
        }
    }
}
