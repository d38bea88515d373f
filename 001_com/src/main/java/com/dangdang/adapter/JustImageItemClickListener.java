/*
 * A per-cell listener that holds the adapter, for its context, and the cell's category. The action
 * is read from the category when the cell is tapped, then passed to the URL dispatcher, which
 * resolves it against the adapter's context and starts it.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroupSubCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A tap on an image-only sub-category (the cell at position) opens the category's link.
 */
public final class JustImageItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryJustImageAdapter adapter;
    final ConciseGroupSubCategory category;
    final int position;

    JustImageItemClickListener(ConciseCategoryJustImageAdapter adapter, ConciseGroupSubCategory category, int position) {
        this.adapter = adapter;
        this.category = category;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A patch that handles the click makes isSupported true, and the dispatch is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 272, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = category.getAction();
        // A null or empty action does nothing, so a category without a link does not respond to
        // taps.
        if (!TextUtils.isEmpty(action)) {
            UrlDispatcher.getInstance().resolveAction(adapter.getContext(), action).start();
        }
    }
}
