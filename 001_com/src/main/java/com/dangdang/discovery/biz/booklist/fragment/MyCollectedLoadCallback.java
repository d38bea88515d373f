/*
 * Processes one page of the collected book lists. It copies the page into a local list, records
 * its size, makes sure the adapter has a footer, appends the page, and compares the adapter's
 * count with the server's total. That comparison decides whether to advance pageIndex and show a
 * loading footer, or to mark the last page and show an end tip. It then fetches theme details for
 * the page, or shows an empty state chosen by isSelf when the adapter holds nothing.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.SquareThemeFetcher;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class MyCollectedLoadCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectedBookListFragment fragment;

    MyCollectedLoadCallback(MyCollectedBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // When the proxy reports the call as supported, the method returns at once and does none
        // of its own work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26369, new Class[0], void.class).isSupported) {
            return;
        }
        if (fragment.collectRequest.checkResponse()) {
            //加载完数据，插入adapter
            List<SquareModel> models = new ArrayList<>();
            models.addAll(fragment.collectRequest.getBookLists());
            // loadedCount holds the size of this page only, not the running total in the adapter.
            fragment.loadedCount = models.size();
            //添加底栏
            if (!fragment.adapter.hasFooterView()) {
                fragment.footerView = LayoutInflater.from(fragment.context).inflate(R.layout.bklist_loadmore_layout, null);
                ((ListSupportAdapter<?>) fragment.adapter).b(fragment.footerView);
            }
            // On the first page the footer starts hidden. It stays hidden when more pages remain,
            // and only the last-page branch below makes it visible again.
            if (fragment.footerView != null && fragment.pageIndex == 1) {
                fragment.footerView.setVisibility(View.GONE);
            }
            // The loading flag is cleared before branching, so another page request can start
            // whether or not this page was empty.
            fragment.isLoadingMore = false;
            int count = fragment.collectRequest.getTotalCount();
            if (fragment.loadedCount != 0) {
                fragment.adapter.addAll(models);
                // The adapter's total count is compared, not the page size. For example, with a
                // total of 25, a first page of 20 leaves 20 < 25, so pageIndex becomes 2. A second
                // page of 5 brings the count to 25, which ends paging.
                if (fragment.adapter.getCount() < count) {
                    fragment.isLastPage = false;
                    fragment.pageIndex++;
                    fragment.footerView.findViewById(R.id.loadmore_tip).setVisibility(View.GONE);
                    fragment.footerView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    fragment.footerView.findViewById(R.id.loadmore_panel).setVisibility(View.VISIBLE);
                } else {
                    // At the last page the footer is forced visible, even on page 1, so the end
                    // tip "已经到底啦" appears in grey with the progress bar and panel hidden.
                    fragment.isLastPage = true;
                    fragment.footerView.setVisibility(View.VISIBLE);
                    fragment.footerView.findViewById(R.id.loadmore_tip).setVisibility(View.VISIBLE);
                    ((TextView)fragment.footerView.findViewById(R.id.loadmore_tip)).setText("已经到底啦");
                    ((TextView)fragment.footerView.findViewById(R.id.loadmore_tip)).setTextColor(Color.parseColor("#969696"));
                    fragment.footerView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    fragment.footerView.findViewById(R.id.loadmore_panel).setVisibility(View.GONE);
                }
            } else {
                // An empty page ends paging without touching the footer.
                fragment.isLastPage = true;
            }

            if (fragment.adapter.getCount() > 0) {
                // Only this page's models are passed for theme details, not the whole adapter
                // contents.
                SquareThemeFetcher.fetchThemeDetails(fragment.context, models, fragment.adapter);
            } else {
                // isSelf picks the owner's empty state; otherwise the shared emptyView is shown.
                if (fragment.isSelf) {
                    fragment.showOwnEmptyState();
                } else {
                    fragment.showEmptyView(fragment.emptyView);
                }
            }
        } else {
            // A failed response always shows an empty state, even when earlier pages are already
            // listed.
            if (fragment.isSelf) {
                fragment.showOwnEmptyState();
            } else {
                fragment.showEmptyView(fragment.emptyView);
            }
        }
    }

}
