/*
 * Scroll listener for the created-book-list fragment that requests the next page when scrolling
 * settles on the last item. It reads the fragment's isLoadingMore, isLoading and totalCount
 * fields. When it triggers, it sets isLoadingMore, shows the footer and calls loadBookLists.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书单-创建的书单-滑动监听器
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener{
	  final MyCreateBookListFragment fragment;
	  LoadMoreScrollListener(MyCreateBookListFragment fragment) {
	    this.fragment = fragment;
	  }
	  
	  public static ChangeQuickRedirect patchRedirect;

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30663, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    super.onScrollStateChanged(recyclerView, newState);
    // The cast relies on the fragment installing a LinearLayoutManager in initData.
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

    // 当前RecyclerView显示出来的最后一个的item的position
    int lastPosition = layoutManager.findLastVisibleItemPosition();
    // 判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
    // 如果相等则说明已经滑动到最后了
    if (lastPosition == layoutManager.getItemCount() - 1 && !fragment.isLoadingMore && !fragment.isLoading) {
      // 15 matches the fragment's pageSize; below it, no further page is requested.
      if (fragment.totalCount >= 15) {
        fragment.isLoadingMore = true;
        fragment.footerView.setVisibility(View.VISIBLE);
        // 加载下一分页数据
        fragment.loadBookLists();
      }
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 30664, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    // Scroll deltas are ignored; only state changes are acted on.
    super.onScrolled(recyclerView, dx, dy);
  }
}
