/*
 * Tells the multi-type adapter how e-card rows map to layouts. Each row's view type is the type
 * field of its ECardInfoWrapper, and that type is used as an index into the fragment's layoutIds
 * array.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.ECardInfoWrapper;

import org.byteam.superadapter.IMulItemViewType;

public final class ECardViewTypeProvider2 implements IMulItemViewType {
    final ECardFragmentNew fragment;

    ECardViewTypeProvider2(ECardFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getViewTypeCount() {
        return fragment.layoutIds.length;
    }

    @Override
    public final int getItemViewType(int position, Object data) {
        return ((ECardInfoWrapper) data).type;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // viewType must lie between 0 and layoutIds.length - 1, or the lookup throws
        // ArrayIndexOutOfBoundsException. For example, with two layouts only types 0 and 1 work.
        return fragment.layoutIds[viewType];
    }
}
