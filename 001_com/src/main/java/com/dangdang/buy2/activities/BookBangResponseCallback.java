/*
 * Applies the tab-list response to the ranking screen. A valid response hides the error layout,
 * stores the tabs as the activity's categories and passes the background image to the activity.
 * Any other response shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BangTabRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBookBang bang;
    final BangTabRequest response;

    BookBangResponseCallback(ActivityBookBang bang, BangTabRequest response) {
        this.bang = bang;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponse()) {
            this.bang.dismissErrorLayout();
            // BookBangTitleAdapter takes its tab count and tab titles from this list.
            this.bang.categories = this.response.tabs;
            ActivityBookBang.access$11700(this.bang);
            ActivityBookBang.access$11200(this.bang, this.response.bangBackImg);
            return;
        }
        this.bang.visibleErrorLayout();
    }
}
