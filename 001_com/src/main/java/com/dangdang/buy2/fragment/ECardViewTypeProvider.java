/*
 * Multi-type item provider for the card list adapter. Each wrapper's type field is both its view
 * type and an index into the fragment's layoutIds array.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.ECardInfoWrapper;

import org.byteam.superadapter.IMulItemViewType;

public final class ECardViewTypeProvider implements IMulItemViewType {

    final ECardFragment fragment;

    ECardViewTypeProvider(ECardFragment ecf) {
        this.fragment = ecf;
    }

    @Override
    public final int getItemViewType(int position, Object object) {
        return ((ECardInfoWrapper) object).type;
    }

    @Override
    public final int getViewTypeCount() {
        return this.fragment.layoutIds.length;
    }

    @Override
    public final int getLayoutId(int viewType) {
        // viewType must lie between 0 and layoutIds.length - 1; for example, type 1 uses
        // layoutIds[1].
        return this.fragment.layoutIds[viewType];
    }
}
