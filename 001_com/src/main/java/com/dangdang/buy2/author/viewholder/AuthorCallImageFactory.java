/*
 * Builds the view holders for author-call image items by inflating one fixed layout.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;

/**
 * Item创建工厂
 */
public final class AuthorCallImageFactory implements VHFactory {
    final AuthorCallVH owner;

    AuthorCallImageFactory(AuthorCallVH owner) {
        this.owner = owner;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // The same layout and holder type are returned for every viewType, and inflation leaves
        // the view unattached so the parent can attach it later.
        return new AuthorCallImageVH(context, LayoutInflater.from(context).inflate(R.layout.item_author_call_image, parent, false));
    }
}
