/*
 * On each focus change of the SearchView input, moves the cursor to the end of any existing text.
 * It then forwards the new focus state to the view's listener, if one is set.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索框焦点监听事件
 */
public final class SearchFocusChangeListener implements View.OnFocusChangeListener {

    public static ChangeQuickRedirect patchRedirect;

    final SearchView searchView;

    SearchFocusChangeListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {

        // The focus flag is passed to the patch proxy as a byte, 1 for focused and 0 otherwise.
        if (PatchProxy.proxy(new Object[]{v, (byte) (hasFocus ? 1 : 0)}, this, patchRedirect, false, 25865, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!TextUtils.isEmpty(searchView.inputEditText.getText().toString())) {
            searchView.inputEditText.setSelection(searchView.inputEditText.getText().length());// 输入框定位到结尾
        }
        // The listener is told on both gaining and losing focus.
        if (searchView.listener != null) {
            searchView.listener.onFocusChanged(hasFocus);
        }
    }
}
