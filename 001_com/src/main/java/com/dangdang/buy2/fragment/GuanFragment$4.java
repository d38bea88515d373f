/*
 * Pauses image loading while the list moves and resumes it once the list is idle. On idle it also
 * snaps a half-scrolled title area back or forward, keeps the furthest item with component id
 * "178" in lastRequestInfo, and schedules delayed load-more tasks when the last adapter row is
 * visible. On each scroll it stores the vertical offset in the fragment and toggles the
 * back-to-top button. It also shows either the sticky tab bar or the auction navigation bar,
 * depending on the component id of the first visible row. All state lives in package-private
 * GuanFragment fields that this listener reads and writes directly.
 */
package com.dangdang.buy2.fragment;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * GuanFragment滚动监听器类
 */
public class GuanFragment$4  extends RecyclerView.OnScrollListener {

    /**
     * Patch redirect checked by each PatchProxy.proxy call below; when the result reports
     * isSupported, the patched code has already run and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owning fragment whose views, adapter and flags this listener reads and changes in place.
     */
    final GuanFragment fragment;

    GuanFragment$4(GuanFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 10827, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Image requests are paused for dragging and settling and resumed only at
        // SCROLL_STATE_IDLE, so rows bound mid-fling load their images once the list stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().resumeRequests(fragment.getContext());
        } else {
            ImageLoader.getInstance().pauseRequests(fragment.getContext());
        }
        // GuanFragment.onDestroy nulls the layout manager, so everything that needs visible
        // positions is skipped after that.
        if (fragment.gridLayoutManager == null) {
            return;
        }
        // RecyclerView.NO_POSITION (-1) when no child is laid out; the checks below handle that
        // value.
        int lastItem = fragment.gridLayoutManager.findLastVisibleItemPosition();
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 自动回弹效果
            if (!fragment.isHomePage && fragment.scrolledFlag) {
                // Example with titleViewHeight 100: offset 30 scrolls back by 30 to the top, and
                // offset 70 scrolls forward by 30. An offset of 100 or more is left alone.
                if (fragment.scrollOffset < fragment.titleViewHeight / 2) {
                    // A negative dy scrolls the content back so the title view is fully shown
                    // again. This only happens on non-home pages after onGuanClick has set
                    // scrolledFlag.
                    fragment.recyclerView.smoothScrollBy(0, -fragment.scrollOffset);
                } else if (fragment.scrollOffset >= fragment.titleViewHeight / 2 && fragment.scrollOffset < fragment.titleViewHeight) {
                    fragment.recyclerView.smoothScrollBy(0, fragment.titleViewHeight - fragment.scrollOffset);
                }
            }
            Object item = null;
            // The range check lastItem > 0 rejects both -1 and position 0. Among rows with
            // component id "178", only the one with the greatest position is kept, so scrolling
            // back up never lowers lastRequestInfo; onPause logs it.
            if (lastItem > 0 && lastItem < fragment.adapter.getItemCount()) {
                item = fragment.adapter.getItem(lastItem);
                if (item != null) {
                    GuanInfo info = (GuanInfo) item;
                    if ("178".equals(info.componentId)) {
                        if (fragment.lastRequestInfo == null) {
                            fragment.lastRequestInfo = info;
                        }
                        if (info.position > fragment.lastRequestInfo.position) {
                            fragment.lastRequestInfo = info;
                        }
                    }
                }
            }
        }
        // Checked on every state change, not only at idle. With an empty adapter both sides are
        // -1, so this also matches.
        if (lastItem == fragment.adapter.getItemCount() - 1) {
            if (!fragment.loadingMore) { // 控制加载更多事件
                // Set before posting so that later state changes during the 400 ms delay do not
                // queue the same tasks again; nothing in this listener clears it.
                fragment.loadingMore = true;
                if (fragment.hasRecommend) {
                    // Both tasks are posted when hasRecommend and footerVisible are both true, and
                    // each runs 400 ms later through the fragment's handler.
                    fragment.handler.postDelayed(new GuanDelayedLoadTask(fragment), 400);
                }
                if (fragment.footerVisible) {
                    fragment.handler.postDelayed(new GuanDelayedRefreshTask(fragment), 400);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 10828, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Total pixels scrolled from the top. It feeds the bounce logic above, the back-to-top
        // button and offsetListener.
        fragment.scrollOffset = recyclerView.computeVerticalScrollOffset();
        // topThreshold is the screen height from onCreate, so the button appears only after more
        // than one screen of scrolling.
        if (fragment.scrollOffset > fragment.topThreshold) {
            fragment.topButton.setVisibility(View.VISIBLE);
        } else {
            fragment.topButton.setVisibility(View.GONE);
        }
        if (fragment.gridLayoutManager != null) {
            int firstItem = fragment.gridLayoutManager.findFirstVisibleItemPosition();
            // dy != 0 skips the onScrolled(0, 0) calls that RecyclerView makes after a layout
            // pass, so the header bars change only on real vertical movement.
            if (dy != 0 && firstItem >= 0 && firstItem < fragment.adapter.getItemCount()) {
                GuanInfo componentInfo = (GuanInfo) fragment.adapter.getItem(firstItem);
                if ("453".equals(componentInfo.componentId) ||
                        "482".equals(componentInfo.componentId) ||
                        "493".equals(componentInfo.componentId) ||
                        "494".equals(componentInfo.componentId)) {
                    if (componentInfo.parentInfo != null) {
                        // Removed so that tab changes made by setParent (removeAllTabs and addTab,
                        // which can select a tab) do not reach tabSelectedListener. The message
                        // sent below is handled later, after the listener is back.
                        fragment.tabLayout.clearOnTabSelectedListeners();
                        // Compared by reference, so the tabs are rebuilt only when a different
                        // parent object scrolls to the top, not on every scroll event inside the
                        // same block.
                        if (componentInfo.parentInfo != fragment.parentInfo) {
                            fragment.parentInfo = componentInfo.parentInfo;
                            fragment.setParent(fragment.parentInfo);
                        }
                        Message message = new Message();
                        message.what = 1;
                        fragment.handler.sendMessage(message);
                        fragment.tabLayout.addOnTabSelectedListener(fragment.tabSelectedListener);
                        fragment.bangTabTopView.setVisibility(View.VISIBLE);
                        if ("493".equals(componentInfo.componentId) || "494".equals(componentInfo.componentId)) {
                            List<GuanInfo> tabList = componentInfo.parentInfo.items;
                            // For "493" and "494", a tab list with fewer than two entries hides
                            // the bar; a null list leaves it visible.
                            if (tabList != null && tabList.size() < 2) {
                                fragment.bangTabTopView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        fragment.bangTabTopView.setVisibility(View.GONE);
                    }
                    // The tab bar and the auction navigation bar are exclusive: each branch hides
                    // the one it does not show.
                    fragment.auctionNavView.setVisibility(View.GONE);
                } else if ("534".equals(componentInfo.componentId)) {
                    if (componentInfo.parentInfo != null) {
                        fragment.navParentInfo = componentInfo.parentInfo;
                        fragment.auctionNavView.bindData(fragment.navParentInfo, true);
                        fragment.auctionNavView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.auctionNavView.setVisibility(View.GONE);
                    }
                    fragment.bangTabTopView.setVisibility(View.GONE);
                } else {
                    fragment.bangTabTopView.setVisibility(View.GONE);
                    fragment.auctionNavView.setVisibility(View.GONE);
                }
            }
        }
        // Notified on every onScrolled call, including those with dy == 0.
        if (fragment.offsetListener != null) {
            fragment.offsetListener.onScrollOffsetChanged(fragment.scrollOffset);
        }
    }
}
