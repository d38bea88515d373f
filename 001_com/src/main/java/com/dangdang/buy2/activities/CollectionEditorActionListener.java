/*
 * Listens for keyboard actions on CollectionActivity's search field. It runs performSearch when
 * the action id is 3, EditorInfo.IME_ACTION_SEARCH, and ignores other actions such as done or
 * next.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 监听 - 搜索确认
 */
public final class CollectionEditorActionListener implements TextView.OnEditorActionListener {
  public static ChangeQuickRedirect changeQuickRedirect;
    final CollectionActivity activity;

    CollectionEditorActionListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, 2703, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (i == 3) {
            this.activity.performSearch();
        }
        // Returns false even after a search, so the event is not marked as consumed and the
        // default handling still runs.
        return false;
    }
}
