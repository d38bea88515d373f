/*
 * When the soft keyboard's search action fires, takes the typed text as the keyword and logs it.
 * It then replaces the editable input with an overlay view showing that text and starts a search
 * load on the dialog fragment. Other editor actions are ignored.
 */
package com.dangdang.buy2.collect;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 软键盘搜索触发的监听器
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment fragment;

    SearchEditorActionListener(CollectSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{v, actionId, event}, this, changeQuickRedirect,
                false, 9358, new Class[]{TextView.class, int.class, KeyEvent.class}, boolean.class);
        // When a patch handles the call, its boxed Boolean result is returned in place of this
        // body.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyword is stored in hintTag first, because both the log entry and the overlay
            // text read it from there.
            fragment.hintTag = v.getText().toString();
            DebugLog.logEventDetailed(fragment.mContext, 2221, 4002, "", "", 0, "key=" + fragment.hintTag);
            fragment.keywordOverlay.setText(fragment.hintTag);
            ViewUtils.hide(fragment.keywordInput);
            ViewUtils.show(fragment.keywordOverlay);
            fragment.startLoad(false);
        }
        // Returns false for every action, search included, so the action is not reported as
        // consumed and the TextView's default handling still runs.
        return false;
    }
}
