/*
 * Tells the gift card list adapter which of two layouts each row uses: the normal card layout
 * (type 0) or the empty placeholder layout (type 1).
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class GiftCardListAdapterDelegate implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardListAdapterDelegate(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    /**
     * Type 1 is chosen only when all three hold: the row is position 0, the adapter has data, and
     * that item's money id is empty. For example, a one-item list whose item has an empty id gets
     * type 1, while any row past 0, or a first row with an id, gets type 0. A supported PatchProxy
     * result replaces this choice.
     */
    @Override
    public final int getItemViewType(int position, Object content) {
        GiftCardEntity.DdmoneyListBean bean = (GiftCardEntity.DdmoneyListBean)content;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), bean}, this, patchRedirect, false, 12745, new Class[]{Integer.TYPE, GiftCardEntity.DdmoneyListBean.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer)result.result).intValue();
        } else {
            // A first item without a money id stands for the empty placeholder
            return position != 0 || fragment.adapter.getData().size() == 0 || !TextUtils.isEmpty(fragment.adapter.getItem(position).getMoney_id())?0:1;
        }
    }

    /**
     * Any type other than 0 maps to the empty layout.
     */
    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_gift_card_list: R.layout.item_gift_card_empty;
    }

    /**
     * Must match the two types that getItemViewType returns.
     */
    @Override
    public final int getViewTypeCount() {
        return 2;
    }
}
