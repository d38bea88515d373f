/*
 * Builds BookListSquareActivity's navigation from a finished SquareNavigationRequest. It hides the
 * error layout first. On a valid response it shows or hides the search bar according to
 * searchText. If navigations has entries, it creates the popup window, a horizontal RecyclerView
 * with a NavAdapter, and one BookListSquareFragment per entry in activity.fragments. The adapter,
 * the popup and the fragment loop all take the same list, so adapter position i and fragments[i]
 * come from the same entry. A null or empty list shows an empty message, and an invalid response
 * shows a retry error with that same text.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment;
import com.dangdang.discovery.biz.booklist.model.SquareNavigation;
import com.dangdang.discovery.biz.booklist.request.SquareNavigationRequest;
import com.dangdang.discovery.biz.booklist.view.BookListSquarePopuwindow;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SquareNavigationCallback
    implements ApiRequest2.RequestCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final BookListSquareActivity activity;
    final SquareNavigationRequest response;

    SquareNavigationCallback(BookListSquareActivity bookListSquareActivity, SquareNavigationRequest squarenavigationrequest)
    {
        activity = bookListSquareActivity;
        response = squarenavigationrequest;
    }

    @Override
    public final void callBack()
    {
        int i = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30448, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Cleared first so an earlier failure's error layout does not stay up. Either branch below
        // may then show its own message.
        activity.hideErrorLayout();
        if (response.checkResponse())
        {
            // A null or empty searchText hides the search bar; otherwise the text is shown.
            if (TextUtils.isEmpty(response.searchText))
            {
                activity.searchLayout.setVisibility(View.GONE);
            } else
            {
                activity.searchLayout.setVisibility(View.VISIBLE);
                activity.searchTextView.setText(response.searchText);
            }
            if (response.navigations == null || response.navigations.isEmpty())
            {
                BookListSquareActivity.showEmptyMessage(activity, "\u867D\u7136\u8FD9\u91CC\u6682\u65F6\u6CA1\u6709\u6570\u636E\n\u4F46\u662F\u6211\u4EEC\u671F\u5F85\u4F60\u7684\u7CBE\u5F69\u4E66\u5355");
            } else
            {
                activity.navigationPopupWindow = new BookListSquarePopuwindow(activity.mContext, response.navigations);
                // The view is looked up again on each successful load, replacing any earlier
                // reference.
                activity.navigationRecyclerView = (RecyclerView)activity.findViewById(R.id.rv_title_navigation);
                LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(activity.mContext);
                linearlayoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
                activity.navigationRecyclerView.setLayoutManager(linearlayoutmanager);
                // NavAdapter is an inner class of the activity, hence the activity.new form. The
                // byte argument is passed as 0.
                activity.navAdapter = activity. new NavAdapter(activity.mContext, response.navigations, (byte)0);
                activity.navigationRecyclerView.setAdapter(activity.navAdapter);
                List<SquareNavigation> list = response.navigations;
                int k = list.size();
                // one fragment per navigation tab
                activity.fragments = new Fragment[k];
                while (i < k) 
                {
                    SquareNavigation squarenavigation = list.get(i);
                    // For example, three navigations fill fragments[0] to fragments[2], each
                    // created from that entry's type.
                    activity.fragments[i] = BookListSquareFragment.newInstance(squarenavigation.type);
                    i++;
                }
            }
        } else
        {
            BookListSquareActivity.showRetryError(activity, "\u867D\u7136\u8FD9\u91CC\u6682\u65F6\u6CA1\u6709\u6570\u636E\n\u4F46\u662F\u6211\u4EEC\u671F\u5F85\u4F60\u7684\u7CBE\u5F69\u4E66\u5355");
        }
    }
}
