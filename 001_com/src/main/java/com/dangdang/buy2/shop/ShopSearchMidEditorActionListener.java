/*
 * Runs a shop search when the keyboard's search action is pressed. It reads the activity's search
 * input, opens the results screen, hides the keyboard and logs the keyword. Other editor actions
 * are not consumed.
 */
package com.dangdang.buy2.shop;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopSearchMidEditorActionListener implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;

    ShopSearchMidEditorActionListener(ShopSearchMidActivity shopSearchMidActivity) {
        this.activity = shopSearchMidActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, patchRedirect, false, 22920, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (i != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        } else {
            // The text is trimmed and the results screen opens even when it is empty; only the
            // logging below checks the text.
            String trim = this.activity.searchInput.getText().toString().trim();
            ShopSearchMidActivity.jumpToSearchResult(this.activity, trim, false, true);
            StringUtils.hideKeyboard(this.activity);
            // Event 4310 is logged only for a keyword StringUtils treats as valid, so empty
            // searches leave no log entry.
            if (StringUtils.isValid(trim)) {
                AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 4310, "keyword=" + trim);
            }
            // Returning true marks the search action as handled.
            return true;
        }
    }
}
