/*
 * Loads more comments when scrolling stops at the end of the activity's list, and resizes the
 * activity's views as the list scrolls; both paths read and change fields shared with the
 * activity.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichBookCommentActionActivity$2 extends RecyclerView.OnScrollListener {
/**
 * Robust patch hook; when a patch supports a call, the method returns before running its own body.
 */
public static ChangeQuickRedirect changeQuickRedirect;
final RichBookCommentActionActivity activity;

RichBookCommentActionActivity$2(RichBookCommentActionActivity activity) {
super();
this.activity = activity;
}

@Override
public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 27247, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
return;
}
 super.onScrollStateChanged(recyclerView, newState);
RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
if (layoutManager == null) {
return;
}
// With 20 items, a last visible position of 19 triggers a load, unless all data has arrived or a
// load is already running.
if ((((LinearLayoutManager)layoutManager).findLastVisibleItemPosition() == this.activity.commentAdapter.getItemCount() - 1) && (!this.activity.noMoreData && !this.activity.loadingMore)) {
// Set before the request so further scroll-state events cannot start a second load.
this.activity.loadingMore = true;
this.activity.loadComments();
}
}

@Override
public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 27248, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
return;
}
 super.onScrolled(recyclerView, dx, dy);
// Total pixels scrolled from the top.
int verticalOffset = recyclerView.computeVerticalScrollOffset();
this.activity.updateViewsSize(verticalOffset);
}
}
