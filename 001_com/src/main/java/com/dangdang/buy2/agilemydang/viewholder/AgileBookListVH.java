/*
 * Binds one user's book-list section. The constructor looks up the child views once and attaches a
 * single AgileUserBookListAdapter to the inner RecyclerView, and bindData then fills them from an
 * AgileListItem. setOwnerUserId has to run before bindData, because bindData compares that id with
 * DataHelper.getCostomId to choose between owner and visitor mode. Click listeners are rebuilt on
 * every bind and receive this holder and the context passed in.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.request.BookListRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.AgileUserBookListAdapter;
import com.dangdang.buy2.agilemydang.model.AgileListItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 书单View holder
 *
 */
public class AgileBookListVH extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView bookListTitleView;
    private TextView emptyView;
    private RecyclerView bookListView;
    private AgileUserBookListAdapter bookListAdapter;
    private View writeBookListView;
    private View moreBookListView;
    String userAlias;
    /**
     * Compared with the current customer id through TextUtils.equals, so two nulls also count as
     * equal and switch to owner mode.
     */
    String ownerUserId;

    public AgileBookListVH(View itemView) {
        super(itemView);
        bookListView = (RecyclerView) itemView.findViewById(R.id.book_list_rv);
        writeBookListView = itemView.findViewById(R.id.write_book_list_tv);
        moreBookListView = itemView.findViewById(R.id.more_book_list_layout);
        bookListTitleView = (EasyTextView) itemView.findViewById(R.id.book_list_tv);
        emptyView = (TextView) itemView.findViewById(R.id.empty_book_list_view);
        // Created once per holder; every bind replaces its contents instead of making a new
        // adapter.
        bookListAdapter = new AgileUserBookListAdapter(itemView.getContext());
        bookListView.setAdapter(bookListAdapter);
    }

    public final void bindData(Context context, AgileListItem data) {
        // When Robust's PatchProxy reports the call as supported, the redirected version has run
        // and this body is skipped; every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[]{context, data}, this, changeQuickRedirect, false, 7694, new Class[]{Context.class, AgileListItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only one of the empty text and the list is visible: an empty bookList shows the text and
        // hides the RecyclerView, and any items reverse that.
        boolean isEmpty = ListUtils.isEmpty(data.bookList);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        bookListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The bracketed count comes from bookListCount, not the list size, so a count of 12 with
        // three items shown reads "(12)".
        bookListTitleView.setRightText((CharSequence) ("(" + data.bookListCount + ")"));
        bookListAdapter.replaceAll(data.bookList);
        int size = ListUtils.getSize(data.bookList);
        // The "all book lists" entry needs at least three items: with 2 it is hidden, with 3 it is
        // shown.
        if (size >= 3) {
            //显示“全部书单”
            moreBookListView.setVisibility(View.VISIBLE);
        } else {
            //隐藏“全部书单”
            moreBookListView.setVisibility(View.GONE);
        }
        boolean isEquals = TextUtils.equals(ownerUserId, DataHelper.getCostomId(context));
        // The owner sees an invitation to write a list and the write button; anyone else sees the
        // "too lazy to write" text and no button.
        emptyView.setText(isEquals ? "把你的想法打包成册" : "他(她)懒，没有写书单");
        writeBookListView.setVisibility(isEquals ? View.VISIBLE : View.GONE);
        // New listeners on each bind, so they hold the context of the latest bind.
        writeBookListView.setOnClickListener(new BookListClickListener(this, context));
        moreBookListView.setOnClickListener(new AgileBookListOpenClickListener(this, context));
    }

    private void requestBookList(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7695, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        BookListRequest request = new BookListRequest(context);
        // No loading indicator is shown; the asynchronous result goes to BookListRequestCallback
        // along with this holder, the request and the context.
        request.setShowLoading(false);
        request.asyncJsonRequest(new BookListRequestCallback(this, request, context));
    }

    public final void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public final void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }
}
