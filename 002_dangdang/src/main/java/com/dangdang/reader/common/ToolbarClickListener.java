/*
 * Routes clicks from the web browser toolbar and its more menu to the owning activity by matching
 * the clicked view's id against known button ids.
 */
package com.dangdang.reader.common;

import android.view.View;

import com.dangdang.reader.commonlib.R;

final class ToolbarClickListener implements View.OnClickListener {

    ToolbarClickListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * Held for the listener's lifetime. Its webView is read on each click, so the activity must
     * set webView before any toolbar button can be pressed.
     */
    final WebBrowserActivity activity;

    @Override
    public final void onClick(View v) {
        // An id that matches none of the branches does nothing.
        int i = v.getId();
        if (i == R.id.web_browser_btn_close) {
            activity.finish();
        } else if (i == R.id.web_browser_btn_refresh) {
            activity.webView.reload();
        } else if (i == R.id.web_browser_btn_forward) {
            activity.webView.goForward();
        } else if (i == R.id.web_browser_btn_back) {
            activity.webView.goBack();
        } else if (i == R.id.web_browser_btn_more) {
            activity.onMoreClick(v);
        } else if (i == R.id.external) {
            // The external and copy items first pass the clicked view to onMoreClick and then run
            // their own action, in that order.
            activity.onMoreClick(v);
            activity.external();
        } else if (i == R.id.copy) {
            activity.onMoreClick(v);
            activity.copy();
        }

    }
}
