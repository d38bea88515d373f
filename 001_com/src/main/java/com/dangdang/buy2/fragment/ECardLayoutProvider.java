/*
 * Maps each ECardInfoWrapper in ECardFragment's multi-type list to a layout; the wrapper's type is
 * both the view type and the index into the fragment's layoutIds array.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.ECardInfoWrapper;

import org.byteam.superadapter.IMulItemViewType;

public final class ECardLayoutProvider implements IMulItemViewType {
    final ECardFragment fragment;

    /**
     * Instantiates a new E card layout provider.
     *
     * @param fragment the fragment
     */
    ECardLayoutProvider(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemViewType(int i, Object object) {
        return ((ECardInfoWrapper) object).type;
    }

    @Override
    public final int getViewTypeCount() {
        return fragment.layoutIds.length;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // viewType must lie in 0..layoutIds.length-1. Type 2, for example, selects layoutIds[2],
        // and any type outside that range throws ArrayIndexOutOfBoundsException.
        return fragment.layoutIds[viewType];
    }
}
