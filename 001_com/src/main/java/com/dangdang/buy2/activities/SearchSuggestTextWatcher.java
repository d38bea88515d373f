/*
 * Forwards each edit of a text field on CollectionActivity to its promotionTipListener as a
 * string. This happens only while the activity's isRefreshing flag is set and a listener is
 * registered.
 */
package com.dangdang.buy2.activities;

import android.text.Editable;

import com.dangdang.helper.SimpleTextWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索建议监听.
 */
public final class SearchSuggestTextWatcher extends SimpleTextWatcher {
public static ChangeQuickRedirect patchRedirect;
final CollectionActivity activity;
SearchSuggestTextWatcher(CollectionActivity activity) {
    this.activity = activity;
}

@Override
public final void afterTextChanged(Editable editable) {
    if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 3839, new Class[]{Editable.class}, Void.TYPE).isSupported) {
        return;
    }
    // Edits made while isRefreshing is false are dropped, not queued for later.
    if (activity.isRefreshing && activity.promotionTipListener != null) {
        activity.promotionTipListener.onPromotionTip(editable.toString());
    }
}
}
