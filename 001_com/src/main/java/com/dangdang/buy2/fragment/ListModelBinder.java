package com.dangdang.buy2.fragment;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.buy2.model.AuthorBangItemModel;

/**
 * Types the author ranking's items: an author row is type 0; anything else (the load-more tag)
 * is -1.
 */
public final class ListModelBinder extends DefaultVHCallback {
    final AuthorBangFragment fragment;

    ListModelBinder(AuthorBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemType(int position, Object data) {
        return data instanceof AuthorBangItemModel ? 0 : -1;
    }
}
