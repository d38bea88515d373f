/*
 * Maps each ECardInfoWrapper in ECardFragmentNew's multi-type list to a layout; the wrapper's type
 * is both the view type and the index into the fragment's itemLayouts array.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.ECardInfoWrapper;

import org.byteam.superadapter.IMulItemViewType;

public final class ECardNewLayoutProvider implements IMulItemViewType {
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new E card new layout provider.
     *
     * @param ecfn the ecfn
     */
    ECardNewLayoutProvider(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final int getItemViewType(int i, Object object) {
        return ((ECardInfoWrapper) object).type;
    }

    @Override
    public final int getViewTypeCount() {
        return this.fragment.itemLayouts.length;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // viewType must lie in 0..itemLayouts.length-1. Type 1, for example, selects
        // itemLayouts[1], and any type outside that range throws ArrayIndexOutOfBoundsException.
        return this.fragment.itemLayouts[viewType];
    }
}
