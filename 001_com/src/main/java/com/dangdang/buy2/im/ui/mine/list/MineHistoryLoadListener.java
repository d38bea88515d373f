/*
 * Handles a tab switch on the browse-history page by showing a loading indicator. It then hands
 * parsing to a background CachedCardLoader, which reaches the fragment's fields through this
 * listener.
 */
package com.dangdang.buy2.im.ui.mine.list;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.mine.base.TabCallback;
import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 浏览历史页面tab切换监听
 */
public final class MineHistoryLoadListener implements TabCallback<MessageItem<DDMessage>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MineHistoryListFragment fragment;

    MineHistoryLoadListener(MineHistoryListFragment owner) {
        fragment = owner;
    }

    /**
     * tab选中
     *
     * @param oldState oldState
     * @param newState newState
     */
    @Override
    public final void onTabChanged(int oldState, int newState) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(oldState), Integer.valueOf(newState)}, this, changeQuickRedirect, false, 12872, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before touching activityRef when the UI is not ready, so neither the spinner nor
        // the background load starts.
        if (!fragment.isUiReady()) {
            return;
        }
        fragment.activityRef.get().showLoadingProgress();
        // The loader runs on the background executor and sends its cards back through the
        // fragment's handler.
        BackgroundExecutor.getInstance().submit(new CachedCardLoader(this));
    }

    /**
     * 是否准备好
     */
    @Override
    public final boolean isTabReady() {
        return false;
    }
}
