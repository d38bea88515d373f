/*
 * Processes one page of the user's created book lists. On success it makes sure the adapter has a
 * footer, clears loadingMore, appends the page, and compares the adapter's count with the server's
 * total. That comparison either advances page with a loading footer or shows an end tip, and
 * isLoadingMore records which case holds. It then fetches theme details or shows an
 * isSelf-dependent empty state. On failure it clears loadingMore and shows an empty state only
 * when nothing is listed yet.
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

public final class MyCreatedLoadCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCreateBookListFragment fragment;

    MyCreatedLoadCallback(MyCreateBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // When the proxy reports the call as supported, the method returns at once and does none
        // of its own work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26392, new Class[0], void.class).isSupported) {
            return;
        }
        if (fragment.bookListRequest.checkResponse()) {
            //加载完数据，插入adapter
            if (!fragment.adapter.hasFooterView()) {
                // The footer is inflated only while the adapter reports none, so later pages reuse
                // the same footerView.
                fragment.footerView = LayoutInflater.from(fragment.context).inflate(R.layout.bklist_loadmore_layout, null);
                ((ListSupportAdapter<?>) fragment.adapter).addFooterView(fragment.footerView);
            }
            // Page 1 hides the footer first. Any non-empty page then shows it again a few steps
            // later.
            if (fragment.footerView != null && fragment.page == 1) {
                fragment.footerView.setVisibility(View.GONE);
            }
            // loadingMore is cleared on both outcomes, so a new page request can start after this
            // one.
            fragment.loadingMore = false;
            List<SquareModel> models = new ArrayList<>();
            models.addAll(fragment.bookListRequest.getBookLists());
            // loadedCount is the size of this page alone.
            fragment.loadedCount = models.size();
            int count = fragment.bookListRequest.getTotalCount();
            if (models.size() != 0) {
                fragment.adapter.addAll(models);
                // A non-empty page always shows the footer, so on page 1 the loading panel appears
                // as soon as items exist.
                fragment.footerView.setVisibility(View.VISIBLE);
                // For example, with a total of 12, a first page of 10 gives 10 < 12, so page
                // becomes 2 and isLoadingMore is false. A second page of 2 reaches 12 and takes
                // the end branch.
                if (fragment.adapter.getCount() < count) {
                    fragment.isLoadingMore = false;
                    fragment.page++;
                    fragment.footerView.findViewById(R.id.loadmore_tip).setVisibility(View.GONE);
                    fragment.footerView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    fragment.footerView.findViewById(R.id.loadmore_panel).setVisibility(View.VISIBLE);
                } else {
                    // isLoadingMore is true here when no more pages remain, the reverse of the
                    // branch above.
                    fragment.isLoadingMore = true;
                    fragment.footerView.setVisibility(View.VISIBLE);
                    fragment.footerView.findViewById(R.id.loadmore_tip).setVisibility(View.VISIBLE);
                    ((TextView)fragment.footerView.findViewById(R.id.loadmore_tip)).setText("已经到底啦");
                    ((TextView)fragment.footerView.findViewById(R.id.loadmore_tip)).setTextColor(Color.parseColor("#969696"));
                    fragment.footerView.findViewById(R.id.progressBar).setVisibility(View.GONE);
                    fragment.footerView.findViewById(R.id.loadmore_panel).setVisibility(View.GONE);
                }
            } else {
                // An empty page sets isLoadingMore to true, the same value the end-of-list branch
                // sets.
                fragment.isLoadingMore = true;
            }
            if (fragment.adapter.getCount() > 0) {
                // Theme details are fetched only for this page's models, not for items already in
                // the adapter.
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
            // A failed response shows the empty state only when no earlier pages are listed.
            fragment.loadingMore = false;
            if (fragment.adapter.getCount() == 0) {
                if (fragment.isSelf) {
                    // As on success, isSelf chooses between the owner's empty state and the shared
                    // emptyView.
                    fragment.showOwnEmptyState();
                } else {
                    fragment.showEmptyView(fragment.emptyView);
                }
            }
        }
    }

}
