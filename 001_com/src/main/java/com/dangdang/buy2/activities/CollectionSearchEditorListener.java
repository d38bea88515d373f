/*
 * Starts a search in CollectionActivity when the keyboard's search action fires on its search
 * field, then logs the trimmed keyword. The listener's own code returns false on every path, so
 * the editor action is left marked as unhandled.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CollectionSearchEditorListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectionActivity activity;

    CollectionSearchEditorListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, patchRedirect, false, 3829, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // 3 is the IME search action
        if (i != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // doSearch runs before the keyword is read, so the search runs even when the field is
        // empty; only the log is skipped then.
        this.activity.doSearch();
        String keyword = this.activity.searchEt.getText().toString().trim();
        // The text is trimmed first, so "  shoes " is logged as keyword=shoes.
        if (!StringUtils.isEmpty(keyword)) {
            AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 4310, "keyword=" + keyword);
            return false;
        }
        return false;
    }
}
