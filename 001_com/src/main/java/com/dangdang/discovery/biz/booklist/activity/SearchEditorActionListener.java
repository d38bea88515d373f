/*
 * Starts a search from the keyboard. When the input method reports IME_ACTION_SEARCH, the current
 * text of searchKeyInput goes to searchFor. A Robust patch's boolean is returned instead when one
 * applies.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSearchActivity activity;

    SearchEditorActionListener(BookListSearchActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{textView, i, keyEvent}, this, changeQuickRedirect, false, 30401, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            BookListSearchActivity.searchFor(this.activity, this.activity.searchKeyInput.getText().toString());
        }
        // Returns true for every action code, so the editor treats all actions as handled, not
        // only the search key.
        return true;
    }
}
