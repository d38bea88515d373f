/*
 * Starts a search when the keyboard's search action fires in the search field: the trimmed text
 * goes to logicHandler.dispatchAction as a "link_search" action with an empty middle argument.
 */
package com.dangdang.buy2.shop.viewholder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc 搜索编辑框键盘监听事件
 * @class SearchEditorActionListener
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPhoneSearchVH owner;

    SearchEditorActionListener(DDPhoneSearchVH owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(actionId), keyEvent}, this, patchRedirect, false, 23637, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        // When the redirect handles the call, its Boolean result becomes this listener's return
        // value.
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Returning true for IME_ACTION_SEARCH consumes the action even when nothing was searched.
        // Blank or whitespace-only input, which trims to "", is dropped without falling through to
        // default handling. Every other action returns false and keeps its default behavior.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String str = this.owner.searchKey.getText().toString().trim();
            if (!TextUtils.isEmpty(str)) {
                this.owner.logicHandler.dispatchAction("link_search", "", str);
            }
            return true;
        }
        return false;
    }
}
