/*
 * Applies a tapped entry from a keyword list to CollectionActivity. The item at the tapped
 * position becomes the activity's keyword and is shown in the keyword view, and then the filters
 * are reset.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.adapter.CollectionKeywordAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 关键字itemclick监听.
 */
public final class KeywordItemClickListener implements OnItemClickListener {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;
final CollectionKeywordAdapter adapter;

KeywordItemClickListener(CollectionActivity activity, CollectionKeywordAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
}
@Override
public final void onItemClick(View view, int viewType, int position) {
    if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 3836, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
    // The adapter item is cast to String, so every item in this adapter must be a String or a
    // ClassCastException is thrown.
    activity.keyword = (String) adapter.getItem(position);
    activity.keywordTv.setText(activity.keyword);
    // Filters are reset only after the keyword is stored, so anything resetFilters triggers
    // already sees the new keyword.
    activity.resetFilters();
}
}
