package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.bookbang.AuthorBangVH;

/**
 * Makes the author ranking's rows (type 0, from ListModelBinder); other types are left to the
 * adapter's own factories, such as its load-more footer.
 */
public final class ListViewFactory implements VHFactory {
    final AuthorBangFragment fragment;

    ListViewFactory(AuthorBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        if (viewType != 0) {
            return null;
        }
        return new AuthorBangVH(context, LayoutInflater.from(context).inflate(R.layout.item_author_bang, parent, false));
    }
}
