/*
 * Applies a keyword picked from the collection page's keyword list: the clicked item becomes the
 * activity's keyword, is shown in the keyword text view, and the filters are then reset.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.CollectionKeywordAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 描述：关键词的过滤
 */
public final class KeywordClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;
    final CollectionKeywordAdapter adapter;

    KeywordClickListener(CollectionActivity activity, CollectionKeywordAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * @param clickView
     *            view
     * @param itemViewType
     *            类型
     * @param position
     *            点击的位置的索引
     */
    @Override
    public final void onItemClick(View clickView, int itemViewType, int position) {
        if (PatchProxy.proxy(new Object[] { clickView, itemViewType, position }, this, patchRedirect, false, 2708, new Class[] {View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // position is used directly as the adapter index, so it must match the adapter's current
        // data.
        activity.keyword = adapter.getItem(position);
        activity.keywordTv.setText(activity.keyword);
        // resetFilters runs only after both the field and the text view hold the new keyword.
        activity.resetFilters();
    }
}
