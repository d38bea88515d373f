/*
 * Carries out NameOnListActivity's paging steps from queued messages. Code 1000 shows the header
 * and loads the previous page, and 1001 shows the footer and loads the next page. Codes 1002 and
 * 1003 hide them and clear the request flag, and 1004 scrolls the grid. NameOnListScrollListener
 * and NameOnListLoadCallback send these codes, so view changes and loads follow the order the
 * messages were queued.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NameOnListHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final NameOnListActivity activity;

    NameOnListHandler(NameOnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if(!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 5099, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Messages handled after the activity starts finishing are ignored.
            if(!this.activity.isFinishing()) {
                switch(message.what) {
                    case 1000:
                        if(this.activity.headerView != null) {
                            this.activity.headerView.setVisibility(View.VISIBLE);
                        }

                        this.activity.loadProducts(true);
                        break;
                    case 1001:
                        // Without a footer view, the next page is never loaded, whereas 1000 loads
                        // the previous page even when there is no header.
                        if(this.activity.footerView != null) {
                            this.activity.footerView.setVisibility(View.VISIBLE);
                            this.activity.loadProducts(false);
                            return;
                        }
                        break;
                    case 1002:
                        if(this.activity.headerView != null) {
                            this.activity.headerView.setVisibility(View.GONE);
                        }

                        NameOnListActivity.clearRequesting(this.activity);
                        break;
                    case 1003:
                        if(this.activity.footerView != null) {
                            this.activity.footerView.setVisibility(View.GONE);
                        }

                        NameOnListActivity.clearRequesting(this.activity);
                        break;
                    case 1004:
                        // position of the target item relative to the first loaded page (20 items per page)
                        int selection = this.activity.position - this.activity.refreshPageIndex * 20 - 1;
                        // Example: position 45 with refreshPageIndex 2 gives 45 - 40 - 1 = 4. A
                        // null grid skips the scroll.
                        if(this.activity.gridView != null) {
                            this.activity.gridView.setSelection(selection);
                        }
                }

            }
        }
    }
}
