/*
 * Submits the search when the keyboard's search action fires in the SearchView's input, by calling
 * go() and returning true to consume the event. Any other editor action returns false, so the
 * framework's default handling for it still runs.
 */
package com.dangdang.buy2.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 搜索框提交监听
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public static ChangeQuickRedirect patchRedirect;

    final SearchView searchView;

    SearchEditorActionListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // If a loaded patch handles this call, its boolean result is returned to the framework
        // instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, actionId, event}, this, patchRedirect, false, 25867, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        {
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!searchView.inputEditText.getText().toString().trim().equals("")) {
                if (searchView.marker != null) {
                    SearchView.SearchMarker marker = searchView.marker;
                }
            }
            // go() runs whether or not the trimmed input is empty.
            searchView.go();

            return true;
        }

        return false;
    }
}
