/*
 * Supplies the gift card list adapter with two item view types and the layout for each. Only the
 * first row can use the empty layout. That happens only when the fragment's adapter holds data and
 * its first item has an empty money id; every other row uses the normal list layout.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.GiftCardEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class GiftCardItemTypeProvider implements IMulItemViewType {

    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardItemTypeProvider(final GiftCardListFragment giftCardListFragment) {
        this.fragment = giftCardListFragment;
    }

    @Override
    public final int getViewTypeCount() {
        // 两种布局类型
        return 2;
    }

    @Override
    public final int getItemViewType(final int i, final Object obj) {
        // The cast assumes the adapter holds only DdmoneyListBean items. The checks below read the
        // item from the fragment's adapter rather than from this object.
        GiftCardEntity.DdmoneyListBean giftCardEntityDdmoneyListBean = (GiftCardEntity.DdmoneyListBean) obj;
        // A list whose only item has an empty money id gives type 1 at position 0. If that id is
        // set, the result is type 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{i, giftCardEntityDdmoneyListBean}, this, patchRedirect, false, 10746, new Class[]{Integer.TYPE, GiftCardEntity.DdmoneyListBean.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else if (i != 0 || this.fragment.adapter.getData().size() == 0) {
            // 非第一个或者adapter长度为0视为普通列表类型
            return 0;
        } else if (TextUtils.isEmpty(fragment.adapter.getItem(i).getMoney_id())) {
            // moneyId为空则为空布局类型
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final int getLayoutId(final int i) {
        // Type 0 maps to the list item layout and any other value to the empty layout, so type 1
        // shows the empty row.
        if (i == 0) {
            return R.layout.item_gift_card_list;
        } else {
            return R.layout.item_gift_card_empty;
        }
    }
}
