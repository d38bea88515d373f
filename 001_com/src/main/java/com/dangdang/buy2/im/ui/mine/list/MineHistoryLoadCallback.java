/*
 * Page loader for the browse-history list, which is loaded in one go. loadPage ignores both page
 * arguments, shows the hosting activity's loading progress and queues a HistoryCardLoadTask on the
 * shared background executor. That task later posts the cards back through the fragment's handler.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.PageLoader;
import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MineHistoryLoadCallback implements PageLoader<MessageItem<DDMessage>> {
    public static ChangeQuickRedirect patchRedirect;
    final MineHistoryListFragment fragment;

    @Override // com.dangdang.buy2.im.ui.mine.base.PageLoader
    public final boolean isLoadMoreEnabled() {
        // Returns false because the whole history arrives from a single loadPage call.
        return false;
    }

    MineHistoryLoadCallback(MineHistoryListFragment mineHistoryListFragment) {
        this.fragment = mineHistoryListFragment;
    }

    @Override // com.dangdang.buy2.im.ui.mine.base.PageLoader
    public final void loadPage(int i, int i2) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, 15631, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // A fragment that is no longer alive gets neither the progress indicator nor the task.
            if (this.fragment.isAlive()) {
                ((NormalActivity) this.fragment.activityRef.get()).showLoadingProgress();
                BackgroundExecutor.getInstance().execute(new HistoryCardLoadTask(this));
            }
        }
    }
}
