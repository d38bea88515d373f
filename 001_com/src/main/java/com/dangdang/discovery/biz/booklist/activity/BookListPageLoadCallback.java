/*
 * Handles each finished page of the book list in BookListOtherListActivity. On success it appends
 * the page to the adapter, manages a load-more footer and the pagination flags, then has
 * SquareThemeFetcher fill in theme details. The activity's pageIndex, isLoading, isLastPage and
 * lastPageSize are the state shared with whatever issues the next request. On failure only the
 * first page shows an error view, so a failed later page leaves the list as it is.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.SquareThemeFetcher;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class BookListPageLoadCallback
  implements RequestCallback2
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListOtherListActivity activity;

  BookListPageLoadCallback(BookListOtherListActivity paramBookListOtherListActivity)
  {
    this.activity = paramBookListOtherListActivity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26111, new Class[0], Void.TYPE).isSupported)
      return;
    if (this.activity.bookListRequest.checkResponse())
    {
      this.activity.hideLoadingView();
      // The footer is inflated and attached once, when a successful page arrives and the adapter
      // has no footer yet.
      if (!this.activity.adapter.hasFooterView())
      {
        this.activity.loadingFooter = LayoutInflater.from(this.activity.mContext).inflate(DiscoveryResources.LayoutRes2.book_list_load_more_footer, null);
        ((ListSupportAdapter)this.activity.adapter).b(this.activity.loadingFooter);
      }
      // On the first page the footer starts hidden, and it is shown again below only if the page
      // has items.
      if ((this.activity.loadingFooter != null) && (this.activity.pageIndex == 1))
        this.activity.loadingFooter.setVisibility(8);
      this.activity.isLoading = false;
      List<SquareModel> localList = this.activity.bookListRequest.getList();
      // A null list counts as a page of size 0.
      this.activity.lastPageSize = (localList != null) ? localList.size() : 0;
      int totalCount = this.activity.bookListRequest.getTotalCount();
      if ((localList != null) && (localList.size() != 0))
      {
        this.activity.adapter.addAll(localList);
        this.activity.loadingFooter.setVisibility(0);
        // Paging compares the items held against the server total. For example, 20 held of 45
        // moves pageIndex on, while 45 of 45 marks the last page and shows the end text in gray.
        if (this.activity.adapter.getCount() < totalCount)
        {
          this.activity.isLastPage = false;
          this.activity.pageIndex++;
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_end_text).setVisibility(8);
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_progress).setVisibility(0);
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_text).setVisibility(0);
        }
        else
        {
          this.activity.isLastPage = true;
          this.activity.loadingFooter.setVisibility(0);
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_end_text).setVisibility(0);
          ((TextView)this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_end_text)).setText("已经到底啦");
          ((TextView)this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_end_text)).setTextColor(Color.parseColor("#969696"));
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_progress).setVisibility(8);
          this.activity.loadingFooter.findViewById(DiscoveryResources.IdRes2.load_more_text).setVisibility(8);
        }
      }
      else
      {
        // An empty or null page ends paging without changing the footer.
        this.activity.isLastPage = true;
      }
      // A non-empty adapter gets details for the page just received, while an adapter holding
      // nothing at all shows the empty view.
      if (this.activity.adapter.getCount() > 0)
      {
        SquareThemeFetcher.fetchThemeDetails(this.activity.mContext, localList, this.activity.adapter);
        return;
      }
      this.activity.showEmptyView();
      return;
    }
    if (this.activity.pageIndex == 1)
      this.activity.showErrorView(this.activity.bookListRequest.getErrorCode());
  }
}
