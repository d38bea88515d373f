/*
 * Fills BookListSquareActivity from a SquareResponse once it arrives. A failed response passes a
 * fixed empty-state message to access$12100. On success it shows or hides the description. An
 * empty navigation list then goes to access$11200; otherwise it builds the popup, a horizontal
 * navigation RecyclerView with NavAdapter, and one BookListSquareFragment per entry, all from the
 * same list, so their positions line up.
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
import com.dangdang.discovery.biz.booklist.request.SquareResponse;
import com.dangdang.discovery.biz.booklist.view.BookListSquarePopuwindow;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SquareLoadCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareActivity activity;
    final SquareResponse response;

    SquareLoadCallback(BookListSquareActivity activity, SquareResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26178, new Class[0], void.class).isSupported) {
            return;
        }
        // The loading state view is hidden before any branch, so it goes away on success and on
        // failure alike.
        this.activity.hideStateView();
        if (this.response.checkResponse()) {
            // A null or empty description hides the whole descContainer. Otherwise the container
            // is made visible and given the text.
            if (TextUtils.isEmpty(this.response.description)) {
                this.activity.descContainer.setVisibility(View.GONE);
            } else {
                this.activity.descContainer.setVisibility(View.VISIBLE);
                this.activity.descText.setText(this.response.description);
            }

            // A null list and an empty one are treated alike. No popup, adapter or fragments are
            // created, so those activity fields keep whatever they held before.
            if (this.response.navigations == null || this.response.navigations.isEmpty()) {
                BookListSquareActivity.access$11200(this.activity, "虽然这里暂时没有数据\n但是我们期待你的精彩书单");
            } else {
                this.activity.popupWindow = new BookListSquarePopuwindow(this.activity.mContext, this.response.navigations);
                this.activity.navRecyclerView = (RecyclerView) this.activity.findViewById(R.id.rv_navigation);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.activity.mContext);
                layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                this.activity.navRecyclerView.setLayoutManager(layoutManager2);
                this.activity.navAdapter = this.activity.new NavAdapter(this.activity.mContext, this.response.navigations);
                this.activity.navRecyclerView.setAdapter(this.activity.navAdapter);
                List<SquareNavigation> navigations = this.response.navigations;
                int size = navigations.size();
                // The array is sized to the list, so fragments[i] is the page for
                // navigations.get(i). For example, with three navigations, indexes 0 to 2 each get
                // newInstance with that entry's type.
                this.activity.fragments = new Fragment[size];
                for (int i = 0; i < size; i++) {
                    SquareNavigation navigation = navigations.get(i);
                    this.activity.fragments[i] = BookListSquareFragment.newInstance(navigation.type);
                }
            }
        } else {
            BookListSquareActivity.access$12100(this.activity, "虽然这里暂时没有数据\n但是我们期待你的精彩书单");
        }
    }

}
