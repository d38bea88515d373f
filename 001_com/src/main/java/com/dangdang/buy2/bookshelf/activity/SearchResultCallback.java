/*
 * Applies a book search response to the search activity. A successful, non-empty response hides
 * the empty view, records the page count, appends or replaces the books according to
 * pendingLoadMore, advances pageIndex and adds a load-more footer; any other response shows the
 * empty result. Afterwards it clears loading, resets pendingLoadMore, and replaces the footer with
 * an end-of-list text item once the last page is reached.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.dangdang.buy2.bookshelf.request.SearchBookRequest;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SearchBookRequest adapter;
	final BookShelfSearchActivity activity;
	SearchResultCallback(BookShelfSearchActivity activity,SearchBookRequest adapter){
		this.activity=activity;
		this.adapter=adapter;
	}
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8422, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The old load-more footer is removed first, so that a new one can be added without
		// leaving two in the list.
		activity.bookAdapter.removeLoadMore();
		if (this.adapter.checkResponse()) {
			if (!ListUtils.isEmpty(this.adapter.getBooks())) {
				ViewUtils.setVisibility(activity.emptyView, View.GONE);
				// 返回结果总页数
				activity.totalPages = NumberParser.getPageCount(NumberParser.toInt(this.adapter.getPageCount()), 1);

				// pendingLoadMore is read here, before it is reset to false below, so the choice
				// reflects the request that produced this response.
				if (activity.pendingLoadMore) {
					// 加载更多
					activity.bookAdapter.addAll(this.adapter.getBooks());
				} else {
					// 设置数据
					activity.bookAdapter.setData(this.adapter.getBooks());
				}
				activity.pageIndex++;
				ViewUtils.setVisibility(activity.bookRecyclerView, View.VISIBLE);
				activity.bookAdapter.showLoadMore(new ProductBookModel(
						-10000));
			} else {
				BookShelfSearchActivity.showEmptyResult(activity);
			}
		} else {
			BookShelfSearchActivity.showEmptyResult(activity);
		}
		BookShelfSearchActivity.clearLoading(activity);
		activity.pendingLoadMore=false;
		// Once pageIndex reaches totalPages (e.g. 3 of 3), the load-more footer is swapped for
		// the end text item.
		if (activity.pageIndex >= activity.totalPages) {
			// The end check also runs after a failed or empty response, using pageIndex and
			// totalPages as earlier pages left them.
			activity.bookAdapter.removeLoadMore();
			ProductBookModel item = new ProductBookModel();
			item.setEndParam(new EndVH2.TextStyle());
			// The end item reads "No more", in grey, at 12dp, with 20dp of padding above and
			// below.
			item.getEndParam().text = "没有更多了哦";
			item.getEndParam().textColor = Color.parseColor("#828282");
			item.getEndParam().textSize = DensityUtils.dp2px(activity.mContext,
					12.0F);
			item.getEndParam().height = ViewGroup.LayoutParams.WRAP_CONTENT;
			item.getEndParam().paddingTop = DensityUtils.dp2px(
					activity.mContext, 20.0F);
			item.getEndParam().paddingBottom = DensityUtils.dp2px(
					activity.mContext, 20.0F);
			activity.bookAdapter.add(item);
		}

	}
}
