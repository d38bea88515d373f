/*
 * Scroll listener for the discovery feed list that reads and writes fields of its
 * NewDiscoveryActivity. While the list moves, it pauses ImageLoader requests, and it resumes them
 * once scrolling settles. On each scroll step it checks whether the last item is visible, and if
 * so starts the next page. It also adds dy to the activity's scrollOffset to show or hide the
 * back-to-top button.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewDiscoveryActivity$10 extends RecyclerView.OnScrollListener{

    public static ChangeQuickRedirect patchRedirect;

    final  NewDiscoveryActivity activity;
    NewDiscoveryActivity$10(NewDiscoveryActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When PatchProxy reports the call as supported, the redirected code handles it and
            // this body is skipped; the same guard opens most methods here.
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 31046, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(activity.mContext);
            } else {
                ImageLoader.getInstance().pauseRequests(activity.mContext);
            }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if(PatchProxy.proxy(new Object[]{recyclerView,dx,dy},this,patchRedirect,false,31047,new Class[]{RecyclerView.class,Integer.TYPE,Integer.TYPE},Void.TYPE).isSupported)
        {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //最后一个可见的view的位置
        int lastItem = layoutManager.findLastVisibleItemPosition();

        //首页加载更多
        if (activity.hasMore && !activity.loadingMore && lastItem == activity.discoveryAdapter.getItemCount() - 1) {
            // loadingMore is raised before the request is sent, so further onScrolled calls skip
            // this branch while it runs. The test also needs hasMore; e.g. with 30 items it fires
            // when position 29 is the last one visible.
            activity.loadingMore = true;
            activity.loadFeeds(true, false);
        }

        // scrollOffset is a running sum of dy, and the activity resets it to 0 on a topBtn click.
        // E.g. with statusBarHeight 60, scrolls of 40 then 30 give 70, which shows the button.
        activity.scrollOffset += dy;
        if (activity.scrollOffset > activity.statusBarHeight) {
            activity.topBtn.setVisibility(View.VISIBLE);
        } else {
            activity.topBtn.setVisibility(View.GONE);
        }
    }
}
